/*
 * Posted by ImageUploadCallback.onNetworkError; runs on the UI thread and passes the image record,
 * with remoteImage blanked, to sendImageMessage.
 */
package com.dralalio.app.android.ui.page.chat.detail;

class UploadNetworkErrorRunnable implements Runnable{
    ImageUploadCallback callback;

    UploadNetworkErrorRunnable(ImageUploadCallback callback){
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.boardActivity.sendImageMessage(callback.uploadImage);
    }

}
