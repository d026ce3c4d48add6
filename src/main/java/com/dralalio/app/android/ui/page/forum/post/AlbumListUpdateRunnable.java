/*
 * Runs through runOnUiThread once LoadAlbumsRunnable has filled chooser.albums, then sets up the
 * album title, shows the photo grid and attaches a freshly built adapter to it.
 */
package com.dralalio.app.android.ui.page.forum.post;

import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

/**
 * 相册列表更新
 */
class AlbumListUpdateRunnable implements Runnable {
    final LoadAlbumsRunnable loader;

    AlbumListUpdateRunnable(LoadAlbumsRunnable loadAlbumsRunnable) {
        loader = loadAlbumsRunnable;
    }

    @Override
    public void run() {
        // The title turns into a tappable dropdown with an album popup only when more than one
        // album was found; with zero or one album it stays plain text and gets no click listener.
        if (loader.chooser.albums.size() > 1) {
            loader.chooser.titleView.setBackgroundResource(R.drawable.tab_album_title_bg);
            loader.chooser.titleView.setCompoundDrawablePadding(ScreenUtils.dpToPx(6.0F));
            loader.chooser.titleView.setPadding(50, 2, 50, 2);
            loader.chooser.titleView.setOnClickListener(new PopupToggleListener(this));
            loader.chooser.initAlbumPopup();
        }
        loader.chooser.hideLoading();
        loader.chooser.gridView.setVisibility(View.VISIBLE);

        // The adapter gets a new list filled from allImages, so later changes to the adapter's
        // list do not change chooser.allImages itself.
        ArrayList imageInfoList = new ArrayList<>();
        imageInfoList.addAll(loader.chooser.allImages);

        loader.chooser.adapter = new PostImageAdapter(loader.chooser, imageInfoList);
        loader.chooser.adapter.setMaxSelect(loader.chooser.maxSelectSize);
        loader.chooser.adapter.setSelectedItems(loader.chooser.selectedItems);
        loader.chooser.gridView.setAdapter(loader.chooser.adapter);
    }
}
