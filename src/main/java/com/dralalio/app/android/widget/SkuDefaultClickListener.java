/*
 * Returns the SKU row to the DETAULT state on a debounced click, the counterpart of
 * EditSkuClickListener's EDIT.
 */
package com.dralalio.app.android.widget;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SkuDefaultClickListener extends DebouncedClickListener {
    final SkuItemView skuItemView;

    SkuDefaultClickListener(SkuItemView skuItemView) {
        this.skuItemView = skuItemView;
    }

    @Override
    public void onDebouncedClick(View v) {
        skuItemView.setState(SkuItemState.DETAULT);
    }
}
