/*
 * Handles a tap on an album entry whose tag holds the album name, switching the grid to that
 * album's images and closing the popup.
 */
package com.dralalio.app.android.ui.page.forum.post;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class AlbumTabClickListener extends DebouncedClickListener {

    final MultiImageChooser chooser;

    AlbumTabClickListener(MultiImageChooser multiImageChooser) {
        chooser = multiImageChooser;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Entries without a tag are ignored.
        if (v.getTag() != null) {
            String text = String.valueOf(v.getTag());
            // Tapping the album already shown loads nothing and only closes the popup if it is
            // open.
            if (text.equals(chooser.selectedAlbumName)) {
                if (chooser.albumPopup != null && chooser.albumPopup.isShowing()) {
                    chooser.setTitleArrow(true);
                    chooser.albumPopup.dismiss();
                }
                return;
            }

            // The old album must be unmarked before selectedAlbumName is overwritten, otherwise
            // its highlight would stay on.
            chooser.setAlbumSelected(chooser.selectedAlbumName, false);
            chooser.selectedAlbumName = text;

            // The all-photos entry reuses the cached allImages list; any other album is loaded by
            // name through loadAlbumImages.
            if (!chooser.selectedAlbumName.equals(chooser.allPhotosName)) {
                chooser.loadAlbumImages(chooser.selectedAlbumName);
            } else {
                chooser.adapter.setImages(chooser.allImages);
            }
            chooser.setAlbumSelected(chooser.selectedAlbumName, true);

            if (chooser.albumPopup != null && chooser.albumPopup.isShowing()) {
                chooser.setTitleArrow(true);
                chooser.albumPopup.dismiss();
            }
        }
    }
}
