/*
 * Gives goods rows (view type 102) one span and every other row two spans, reading each row's type
 * through the fragment's recycler view adapter.
 */
package com.dralalio.app.android.ui.page.icy.home.select;

import android.support.v7.widget.GridLayoutManager;

class ICYSelectSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final ICYSelectFragment fragment;

    ICYSelectSpanSizeLookup(ICYSelectFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        int ret = 2;
        // The type comes from ICYSelectAdapter.getItemViewType, which is the model's
        // adapterItemType.
        switch (fragment.recyclerView.getAdapter().getItemViewType(position)) {
            case 102:
                ret = 1;
                break;
            default:
                ret = 2;
                break;
        }
        return ret;
    }
}
