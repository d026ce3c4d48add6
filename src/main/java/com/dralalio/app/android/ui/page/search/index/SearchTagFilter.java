/*
 * Filters the search index adapter's tag list against typed text and swaps the matches into that
 * adapter. performFiltering, which Android's Filter runs off the main thread, asks the adapter's
 * filterTags for matches and records the keyword. publishResults then replaces the adapter's tags
 * and tells its observers.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.text.TextUtils;
import android.widget.Filter;

import com.dralalio.app.android.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

class SearchTagFilter extends Filter {

    final SearchIndexAdapter adapter;

    SearchTagFilter(SearchIndexAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        LogUtil.debug("---> ACT TAGS_FILTER performFiltering constranint = " + constraint);
        FilterResults results = new FilterResults();
        ArrayList arrayList = new ArrayList<>();
        if (TextUtils.isEmpty(constraint)) {
            arrayList.clear();
        } else if (!this.adapter.skipFilter) {
            arrayList = this.adapter.filterTags(constraint);
            this.adapter.lastKeyword = constraint.toString();
            LogUtil.debug("---> ACT TAGS_FILTER newData = " + arrayList);
        }
        // Reset on every path, including empty input, so a set skipFilter suppresses exactly one
        // filtering pass and that pass publishes an empty list.
        this.adapter.skipFilter = false;
        results.values = arrayList;
        results.count = arrayList.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults filterResults) {
        this.adapter.tags.clear();
        this.adapter.tags.addAll((List) filterResults.values);
        if (this.adapter.tags.size() > 0) {
            this.adapter.notifyDataSetChanged();
        } else {
            this.adapter.notifyDataSetInvalidated();
        }
    }
}
