/*
 * Opens the zoom viewer through the adapter at the page position fixed when the listener was
 * created, with repeated taps debounced.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * 商品详情 查看大图
 */
class ImageBannerClickListener extends DebouncedClickListener {
    final ImageBannerAdapter adapter;
    final int position;

    ImageBannerClickListener(ImageBannerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        adapter.openZoomViewer(position);
    }
}
