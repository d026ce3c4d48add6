package com.dralalio.app.android.ui.activity;

import java.util.ArrayList;

import com.dralalio.app.android.bean.ImageAlbum;
import com.dralalio.app.android.bean.ImageInfo;

/**
 * Loads the images of the named album and hands them to the adapter on the UI thread.
 */
class AlbumImagesLoadRunnable implements Runnable {
    final SingleImageChooser chooser;
    final String albumName;

    AlbumImagesLoadRunnable(SingleImageChooser chooser, String albumName) {
        this.chooser = chooser;
        this.albumName = albumName;
    }

    @Override
    public void run() {
        // Only the first album with a matching name is scanned. If nothing matches, the adapter is
        // left unchanged.
        for (ImageAlbum album : chooser.albums) {
            if (albumName.equals(album.mName)) {
                ArrayList<ImageInfo> images = chooser.scanDirectory(album.mAlbumDir);
                // The adapter update is posted back to the UI thread.
                chooser.runOnUiThread(new AlbumImagesUpdateRunnable(this, images));
                break;
            }
        }
    }
}
