/*
 * Posted to the UI thread by UploadCallback after a successful upload, it asks the activity to
 * continue with the next image.
 */
package com.dralalio.app.android.ui.page.order.evaluate;

class RefreshUiRunnable implements Runnable {
    final UploadCallback callback;

    RefreshUiRunnable(UploadCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        callback.activity.uploadNextImage();
    }
}
