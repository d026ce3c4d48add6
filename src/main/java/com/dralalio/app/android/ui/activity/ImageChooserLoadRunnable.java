/*
 * Fills the chooser's albums field, then posts the UI step that reads it, so the assignment must
 * come before the post.
 */
package com.dralalio.app.android.ui.activity;

class ImageChooserLoadRunnable implements Runnable {
    final SingleImageChooser chooser;

    ImageChooserLoadRunnable(SingleImageChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void run() {
        chooser.albums = chooser.queryAlbums();
        chooser.runOnUiThread(new ImageChooserPostLoadRunnable(this));
    }
}
