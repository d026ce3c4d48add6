/*
 * Switches the image chooser to the album named by the clicked view's tag, then updates the check
 * marks, the grid contents and the album popup.
 */
package com.dralalio.app.android.ui.activity;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ImageAlbumClickListener extends DebouncedClickListener {
    final SingleImageChooser chooser;

    ImageAlbumClickListener(SingleImageChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onDebouncedClick(View v) {
        Object tag = v.getTag();
        // Untagged views are ignored. Any other tag is compared by its string form.
        if (tag == null) return;
        String selected = String.valueOf(tag);
        // Clicking the album that is already selected only closes the popup if it is open, and
        // leaves the grid as it is.
        if (selected.equals(chooser.selectedAlbum)) {
            if (chooser.albumPopup != null && chooser.albumPopup.isShowing()) {
                chooser.updateArrowIcon(true);
                chooser.albumPopup.dismiss();
            }
            return;
        }
        // The old album is unchecked before selectedAlbum is overwritten, because its name is lost
        // afterwards.
        chooser.setAlbumChecked(chooser.selectedAlbum, false);
        chooser.selectedAlbum = selected;
        // The all-albums entry reuses the chooser's full image list. Any other album name loads
        // its images through loadAlbumImages.
        if (!chooser.selectedAlbum.equals(chooser.allAlbumName)) {
            chooser.loadAlbumImages(chooser.selectedAlbum);
        } else {
            chooser.imageAdapter.setImages(chooser.images);
        }
        chooser.setAlbumChecked(chooser.selectedAlbum, true);
        if (chooser.albumPopup != null && chooser.albumPopup.isShowing()) {
            chooser.updateArrowIcon(true);
            chooser.albumPopup.dismiss();
        }
    }
}
