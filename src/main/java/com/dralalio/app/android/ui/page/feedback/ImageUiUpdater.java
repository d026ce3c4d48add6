/*
 * Runs on the UI thread after ImageSizeLoader. It uploads the compressed file with a callback
 * bound to the same image and stores uploadSync's return value as remoteImage.
 */
package com.dralalio.app.android.ui.page.feedback;

import com.dralalio.app.android.bean.CYZSUploadImage;

class ImageUiUpdater implements Runnable {
    final ImageSizeLoader loader;
    final CYZSUploadImage image;

    ImageUiUpdater(ImageSizeLoader loader, CYZSUploadImage image) {
        this.loader = loader;
        this.image = image;
    }

    @Override
    public void run() {
        image.remoteImage = loader.activity.uploadSync(image.srcImage,
                loader.activity.createImageCallback(image));
    }
}
