/*
 * Gives SearchKeywordAdapter a Filter that never reads the constraint. results.values is the
 * adapter's items list itself, so any text gives the same list and size.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.widget.Filter;

/**
 * Returns the adapter's whole item list without filtering.
 */
class AdapterFilter extends Filter {
    final SearchKeywordAdapter adapter;

    AdapterFilter(SearchKeywordAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        // The same list object is handed out, not a snapshot of it.
        results.values = adapter.items;
        results.count = adapter.items.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {

    }
}
