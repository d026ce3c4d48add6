/*
 * Posted by ImageUploadCallback.onNetworkFailure; runs on the UI thread and passes the image
 * record, with remoteImage blanked, to sendImageMessage.
 */
package com.dralalio.app.android.ui.page.chat.detail;

class UploadApiErrorRunnable implements Runnable {
    ImageUploadCallback callback;

    UploadApiErrorRunnable(ImageUploadCallback callback){
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.boardActivity.sendImageMessage(callback.uploadImage);
    }

}
