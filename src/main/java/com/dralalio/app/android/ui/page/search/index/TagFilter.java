/*
 * Filters SearchTagAdapter's tags. performFiltering runs on a Filter worker thread and builds the
 * list of matches. publishResults runs on the UI thread and swaps that list into filteredTags.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.text.TextUtils;
import android.widget.Filter;

import com.dralalio.app.android.bean.SuitTag;
import com.dralalio.app.android.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

class TagFilter extends Filter {

    final SearchTagAdapter adapter;

    TagFilter(SearchTagAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        LogUtil.debug("---> ACT TAGS_FILTER performFiltering constranint = " + constraint);
        FilterResults results = new FilterResults();
        ArrayList<SuitTag> newData = new ArrayList<SuitTag>();
        // An empty constraint, or a set skipFilter, yields an empty list. Only a real filtering
        // pass updates currentKeyword.
        if (TextUtils.isEmpty(constraint)) {
            newData.clear();
        } else if (!adapter.skipFilter) {
            newData = adapter.filterTags(constraint);
            adapter.currentKeyword = constraint.toString();
            LogUtil.debug("---> ACT TAGS_FILTER newData = " + newData);
        }
        // The flag is reset on every pass, so skipFilter suppresses only one filtering.
        adapter.skipFilter = false;
        results.values = newData;
        results.count = newData.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.filteredTags.clear();
        adapter.filteredTags.addAll((List<SuitTag>) results.values);
        // An empty result invalidates the data set instead of just reporting a change.
        if (adapter.filteredTags.size() > 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }
}
