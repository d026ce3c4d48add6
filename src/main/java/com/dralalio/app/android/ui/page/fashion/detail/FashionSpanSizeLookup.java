/*
 * Sets grid span sizes for the image-text list: items of view type 103, 105 or 107 take one span
 * and every other type takes two. It casts the fragment's adapter to FashionImageTextAdapter, so
 * that adapter must be set.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.support.v7.widget.GridLayoutManager;

class FashionSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final FashionTopicDetailFragment fragment;

    FashionSpanSizeLookup(FashionTopicDetailFragment fashionTopicDetailFragment) {
        this.fragment = fashionTopicDetailFragment;
    }

    @Override
    public int getSpanSize(int position) {
        switch (((FashionImageTextAdapter) this.fragment.adapter).getItemViewType(position)) {
            case 103:
            case 105:
            case 107:
                return 1;
            default:
                return 2;
        }
    }
}
