/*
 * Hands each debounced click to SkuItemView.showShopDialog, with no checks of its own.
 */
package com.dralalio.app.android.widget;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SkuRefreshClickListener extends DebouncedClickListener {
    final SkuItemView skuItemView;

    SkuRefreshClickListener(SkuItemView skuItemView) {
        this.skuItemView = skuItemView;
    }

    @Override
    public void onDebouncedClick(View v) {
        skuItemView.showShopDialog();
    }
}
