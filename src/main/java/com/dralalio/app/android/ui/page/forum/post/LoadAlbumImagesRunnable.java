/*
 * Looks up one album by name in chooser.albums, lists its images and posts them to the adapter
 * through runOnUiThread.
 */
package com.dralalio.app.android.ui.page.forum.post;

import com.dralalio.app.android.bean.ImageAlbum;

import java.util.ArrayList;

class LoadAlbumImagesRunnable implements Runnable {

    final String albumName;
    final MultiImageChooser chooser;
    LoadAlbumImagesRunnable(MultiImageChooser multiImageChooser, String name) {
        chooser = multiImageChooser;
        albumName = name;
    }
    @Override
    public void run() {
        // Only the first album whose mName matches is used; if none matches, nothing is posted and
        // the grid keeps its current images.
        for (ImageAlbum album : chooser.albums) {
            if (albumName.equals(album.mName)) {
                ArrayList imagePaths = chooser.listAlbumImages(album.mAlbumDir);
                chooser.runOnUiThread(new AlbumImagesUpdateRunnable(this, imagePaths));
                break;
            }
        }
    }
}
