/*
 * Runs on the UI thread after the album query. With more than one album it makes the album title a
 * popup toggle. It then hides the loading state and gives the grid a new adapter over a copy of
 * the chooser's images.
 */
package com.dralalio.app.android.ui.activity;

import android.view.View;

import java.util.ArrayList;

import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.ImageChooserGridAdapter;
import com.dralalio.app.android.bean.ImageInfo;
import com.dralalio.common.util.ScreenUtils;

/**
 * Shows the loaded albums and images on the UI thread.
 */
class ImageChooserPostLoadRunnable implements Runnable {
    final ImageChooserLoadRunnable loadRunnable;

    ImageChooserPostLoadRunnable(ImageChooserLoadRunnable loadRunnable) {
        this.loadRunnable = loadRunnable;
    }

    @Override
    public void run() {
        // 初始化显示相册弹窗
        if (loadRunnable.chooser.albums.size() > 1) {
            // The title is styled and wired to the popup only with two or more albums. With zero
            // or one album it is left as it is.
            loadRunnable.chooser.albumTitleView
                    .setBackgroundResource(R.drawable.i3_album_title_img);
            loadRunnable.chooser.albumTitleView.setCompoundDrawablePadding(ScreenUtils.dpToPx(6.0F));
            // These paddings are raw pixels: 50 left and right, 2 top and bottom. The drawable
            // padding above is converted from dp.
            loadRunnable.chooser.albumTitleView.setPadding(50, 2, 50, 2);
            loadRunnable.chooser.albumTitleView
                    .setOnClickListener(new ImageChooserPopupClickListener(this));
            loadRunnable.chooser.showAlbumPopup();
        }

        loadRunnable.chooser.hideLoading();
        loadRunnable.chooser.gridView.setVisibility(View.VISIBLE);
        // The adapter starts from its own list instead of chooser.images itself.
        ArrayList<ImageInfo> temp = new ArrayList<ImageInfo>();
        temp.addAll(loadRunnable.chooser.images);
        loadRunnable.chooser.imageAdapter = new ImageChooserGridAdapter(loadRunnable.chooser, temp);
        loadRunnable.chooser.gridView.setAdapter(loadRunnable.chooser.imageAdapter);
    }
}
