/*
 * Relays each change event this observer receives to the recycler view's headerFooterAdapter,
 * adding getLeadingCount() to every position so the notices land on the matching rows of the
 * combined list. The leading count is read again at each event, so it reflects the headers present
 * at that moment.
 */
package com.dralalio.app.android.widget.recycler;

import android.support.v7.widget.RecyclerView;

/**
 * An observer to sync header and footer data.
 */

class HeaderAdapterDataObserver extends RecyclerView.AdapterDataObserver {

    final CYZSHeaderAndFooterRecyclerView recyclerView;

    HeaderAdapterDataObserver(CYZSHeaderAndFooterRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged() {
        recyclerView.headerFooterAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        // With a leading count of 2, an insertion at position 0 is announced at position 2;
        // itemCount passes through unchanged.
        recyclerView.headerFooterAdapter.notifyItemRangeInserted(recyclerView.headerFooterAdapter.getLeadingCount() + positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        recyclerView.headerFooterAdapter.notifyItemRangeRemoved(recyclerView.headerFooterAdapter.getLeadingCount() + positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        recyclerView.headerFooterAdapter.notifyItemRangeChanged(recyclerView.headerFooterAdapter.getLeadingCount() + positionStart, itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        // Both ends of the move shift by the same count, e.g. 3 to 5 with two headers becomes 5 to
        // 7.
        int headerCount = recyclerView.headerFooterAdapter.getLeadingCount();
        recyclerView.headerFooterAdapter.notifyItemMoved(headerCount + fromPosition, headerCount + toPosition);
    }
}
