/*
 * Hands the images scanned for one album to the chooser's grid adapter. The album load runnable
 * posts it to the UI thread and it reaches the chooser through that runnable.
 */
package com.dralalio.app.android.ui.activity;

import java.util.ArrayList;

class AlbumImagesUpdateRunnable implements Runnable {
    final AlbumImagesLoadRunnable loadRunnable;
    final ArrayList images;

    AlbumImagesUpdateRunnable(AlbumImagesLoadRunnable loadRunnable, ArrayList images) {
        this.loadRunnable = loadRunnable;
        this.images = images;
    }

    @Override
    public void run() {
        //noinspection unchecked
        loadRunnable.chooser.imageAdapter.setImages(images);
    }
}
