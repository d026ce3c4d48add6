/*
 * Sizes grid cells for the blogger tab list by reading the adapter's item view type at each
 * position. Photo items take one column, and other items fill the row.
 */
package com.dralalio.app.android.ui.page.blogger.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dralalio.app.android.ui.page.blogger.model.BloggerTabAdapterModel;

public final class BloggerSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    BloggerSpanSizeLookup(BloggerTabFragment fragment, GridLayoutManager layoutManager) {
        this.fragment = fragment;
        this.manager = layoutManager;
    }

    final BloggerTabFragment fragment;
    final GridLayoutManager manager;

    @Override
    public int getSpanSize(int position) {
        // Stays -1 while the RecyclerView has no adapter.
        int itemViewType = -1;
        RecyclerView recyclerView = fragment.recyclerView;
        RecyclerView.Adapter recyclerAdapter = recyclerView.getAdapter();
        if (recyclerAdapter != null) {
            itemViewType = recyclerAdapter.getItemViewType(position);
        }
        if (itemViewType == BloggerTabAdapterModel.Companion.getPhotoType()) {
            return 1;
        }
        // With a span count of 3, photos sit three to a row, while dynamic and goods items take
        // all three columns.
        return manager.getSpanCount();
    }
}
