/*
 * Span size lookup for the work detail grid that gives items of view types 3 and 4 a single span
 * and every other type the full row.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.support.v7.widget.GridLayoutManager;
import android.util.Log;

import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;

class WorkDetailSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final StyWorkDetailActivity activity;
    final GridLayoutManager layoutManager;
    final CYZSHeaderAndFooterRecyclerView recyclerView;

    WorkDetailSpanSizeLookup(StyWorkDetailActivity activity, CYZSHeaderAndFooterRecyclerView recyclerView, GridLayoutManager layoutManager) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        Log.d("getSpanSize", " position " + position + " adapter.count : " + this.recyclerView.getAdapter().getItemCount());
        // Example with a span count of 2: type 3 and 4 items sit two per row, while an item of any
        // other type fills a row by itself.
        int itemViewType = this.recyclerView.getAdapter().getItemViewType(position);
        if (itemViewType == 3 || itemViewType == 4) {
            return 1;
        }
        return this.layoutManager.getSpanCount();
    }
}
