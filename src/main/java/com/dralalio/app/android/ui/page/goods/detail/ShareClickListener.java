/*
 * Forwards a debounced tap on the reward label to GoodsDetailActivity.shareClick. It does nothing
 * when the fragment is hosted by another kind of activity.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ShareClickListener extends DebouncedClickListener {
    private final GoodsDetailFragment fragment;

    ShareClickListener(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (fragment.activity instanceof GoodsDetailActivity) {
            ((GoodsDetailActivity) fragment.activity).shareClick(v);
        }
    }
}
