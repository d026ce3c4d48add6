/*
 * Fills chooser.albums from queryAlbums, then posts AlbumListUpdateRunnable, which reads that
 * list, to the UI thread.
 */
package com.dralalio.app.android.ui.page.forum.post;

class LoadAlbumsRunnable implements Runnable {

    final MultiImageChooser chooser;

    LoadAlbumsRunnable(MultiImageChooser multiImageChooser) {
        chooser = multiImageChooser;
    }

    @Override
    public void run() {
        chooser.albums = chooser.queryAlbums();
        chooser.runOnUiThread(new AlbumListUpdateRunnable(this));
    }
}
