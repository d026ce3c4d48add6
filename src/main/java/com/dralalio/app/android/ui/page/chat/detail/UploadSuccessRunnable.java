/*
 * Posted by ImageUploadCallback.onSuccess after non-positive dimensions are replaced; runs on the
 * UI thread and passes the image record to sendImageMessage.
 */
package com.dralalio.app.android.ui.page.chat.detail;

class UploadSuccessRunnable implements Runnable{
    ImageUploadCallback callback;

    UploadSuccessRunnable(ImageUploadCallback callback){
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.boardActivity.sendImageMessage(callback.uploadImage);
    }

}
