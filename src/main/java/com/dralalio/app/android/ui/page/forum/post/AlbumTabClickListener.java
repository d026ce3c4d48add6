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
        // The album name comes from the tapped view's tag. Untagged views are ignored.
        if (v.getTag() != null) {
            String text = String.valueOf(v.getTag());
            // Tapping the album already selected only closes the popup, with no reload.
            if (text.equals(chooser.defaultAlbumName)) {
                if (chooser.albumPopup != null && chooser.albumPopup.isShowing()) {
                    chooser.setArrowState(true);
                    chooser.albumPopup.dismiss();
                }
                return;
            }

            // Unmark the old album while defaultAlbumName still holds its name.
            chooser.setAlbumSelected(chooser.defaultAlbumName, false);
            chooser.defaultAlbumName = text;

            // The all-images entry reuses the list already held in imageInfos. Any other album is
            // loaded by name.
            if (!chooser.defaultAlbumName.equals(chooser.allAlbumName)) {
                chooser.loadAlbumImages(chooser.defaultAlbumName);
            } else {
                chooser.albumAdapter.setImages(chooser.imageInfos);
            }
            chooser.setAlbumSelected(chooser.defaultAlbumName, true);

            if (chooser.albumPopup != null && chooser.albumPopup.isShowing()) {
                chooser.setArrowState(true);
                chooser.albumPopup.dismiss();
            }
        }
    }
}
