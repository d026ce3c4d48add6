/*
 * Filters the adapter's tags against the typed text for the search drop-down. performFiltering
 * builds a list of tags whose name or one of whose aliases contains the text, and stores the
 * matching string in each tag's showSearchName. publishResults then swaps that list into the
 * adapter and refreshes it. Android runs performFiltering off the UI thread and publishResults on
 * it. The filter reads and writes the adapter's fields directly (allTags, skipFilter, keyword,
 * filteredTags), so it stays bound to one adapter.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.text.TextUtils;
import android.widget.Filter;

import com.dralalio.app.android.bean.DPTags;
import com.dralalio.app.android.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

class ProductTagFilter extends Filter {
    final SearchProductTagAdapter adapter;

    ProductTagFilter(SearchProductTagAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constranint) {
        LogUtil.debug("TAGS_FILTER performFiltering constranint = " + constranint);

        FilterResults results = new FilterResults();
        ArrayList<DPTags> filteredTagsList = new ArrayList<>();
        int count = adapter.allTags.size();
        // Null or empty text gives an empty result, so the drop-down shows nothing, and keyword
        // keeps its old value.
        if (TextUtils.isEmpty(constranint)) {
            filteredTagsList.clear();
        } else {
            // When skipFilter is set, the result is also empty and keyword is not updated.
            if (!adapter.skipFilter) {
                for (int i = 0; i < count; i++) {
                    DPTags tag = adapter.allTags.get(i);
                    if (tag != null) {
                        String name = tag.name;
                        // Matching is a case-sensitive substring test, and a name match wins over
                        // aliases: with text "red", name "dark red" gives showSearchName "dark
                        // red", while name "blue" with aliases ["navy", "reddish"] gives
                        // "reddish".
                        if (!TextUtils.isEmpty(name) && name.contains(constranint)) {
                            tag.showSearchName = name;
                            filteredTagsList.add(tag);
                        } else {
                            int aliasSize = tag.aliasList.size();
                            boolean isFounded = false;
                            // The scan stops at the first matching alias, so each tag is added at
                            // most once.
                            for (int j = 0; j < aliasSize && !isFounded; j++) {
                                String alias = tag.aliasList.get(j);
                                if (!TextUtils.isEmpty(alias) && alias.contains(constranint)) {
                                    tag.showSearchName = alias;
                                    filteredTagsList.add(tag);
                                    isFounded = true;
                                }
                            }

                        }
                    }
                }
                // keyword is stored only after a real matching pass; getView highlights its
                // characters.
                adapter.keyword = constranint.toString();
            }
        }
        // Reset on every run, so setSkipFilter(true) suppresses exactly the next filtering pass.
        adapter.skipFilter = false;
        results.values = filteredTagsList;
        results.count = filteredTagsList.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constranint, FilterResults results) {
        adapter.filteredTags = (List<DPTags>) results.values;
        if (adapter.filteredTags == null) {
            adapter.filteredTags = new ArrayList<>();
        }

        // A non-empty result refreshes the rows; an empty one invalidates the data set instead.
        if (results.count > 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }
}
