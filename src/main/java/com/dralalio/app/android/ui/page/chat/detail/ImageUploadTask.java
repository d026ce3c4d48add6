/*
 * Starts the upload of a decoded image on the UI thread and stores uploadFile's return value in
 * remoteImage, with a callback built for this same image record.
 */
package com.dralalio.app.android.ui.page.chat.detail;

import com.dralalio.app.android.bean.CYZSUploadImage;

class ImageUploadTask implements Runnable{
    CYZSUploadImage uploadImage;
    ImageDecodeTask decodeTask;

    ImageUploadTask(ImageDecodeTask decodeTask,CYZSUploadImage uploadImage){
        this.decodeTask = decodeTask;
        this.uploadImage = uploadImage;
    }
    @Override
    public void run() {
        uploadImage.remoteImage = decodeTask.boardActivity.uploadFile(uploadImage.srcImage, decodeTask.boardActivity.createImageCallback(uploadImage));
    }

}
