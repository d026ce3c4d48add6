/*
 * Hands a list of image paths for one album to the chooser's grid adapter; it is posted back
 * through runOnUiThread by LoadAlbumImagesRunnable.
 */
package com.dralalio.app.android.ui.page.forum.post;

import java.util.ArrayList;

class AlbumImagesUpdateRunnable implements Runnable {

    final LoadAlbumImagesRunnable parent;
    final ArrayList imagePaths;

    AlbumImagesUpdateRunnable(LoadAlbumImagesRunnable loadAlbumImagesRunnable, ArrayList paths) {
        parent = loadAlbumImagesRunnable;
        imagePaths = paths;

    }

    @Override
    public void run() {
        parent.chooser.adapter.setImages(imagePaths);
    }
}
