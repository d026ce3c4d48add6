/*
 * Opens the full-screen viewer for one page of the goods image pager on a debounced tap. It calls
 * the adapter's static bridge method with the page index fixed at construction.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * 图片点击
 *
 */
class ImagePageClickListener extends DebouncedClickListener {

    final ImagePagerAdapter owner;
    final int position;

    ImagePageClickListener(ImagePagerAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        ImagePagerAdapter.showImageViewer(owner, position);
    }
}
