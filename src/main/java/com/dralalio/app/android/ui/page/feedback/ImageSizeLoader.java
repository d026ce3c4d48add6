/*
 * Prepares a picked image for upload. It compresses the file, reads the pixel size of the
 * compressed copy, and posts an ImageUiUpdater to the UI thread to start the upload.
 */
package com.dralalio.app.android.ui.page.feedback;

import android.graphics.BitmapFactory;

import com.dralalio.app.android.bean.CYZSUploadImage;
import com.dralalio.app.android.utils.ImageUtils;

class ImageSizeLoader implements Runnable {
    final FeedbackListActivity activity;
    final String imagePath;

    ImageSizeLoader(FeedbackListActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public void run() {
        CYZSUploadImage uploadImage = new CYZSUploadImage();
        String compressFile = ImageUtils.compressPicForUpload(imagePath);
        uploadImage.srcImage = compressFile;
        // read only the image bounds, without decoding the pixels
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(uploadImage.srcImage, options);
        // If the bounds cannot be read, BitmapFactory leaves these at -1. ImageUploadCallback then
        // replaces any non-positive size with the server's width and height.
        uploadImage.width = options.outWidth;
        uploadImage.height = options.outHeight;
        activity.runOnUiThread(new ImageUiUpdater(this, uploadImage));
    }
}
