/*
 * Acts on a tap on a suit tag row, depending on the activity hosting the adapter. In
 * SearchActivity it opens the tag's suit list when suitOnly is set, and otherwise fills in the
 * keyword and searches. In SearchSuitActivity it sets the search text and searches it. In any
 * other context the tap does nothing.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.bean.SuitTag;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.search.suit.SearchSuitActivity;
import com.dralalio.app.android.ui.page.suit.tag.SuitListByTagActivity;

class TagClickListener extends DebouncedClickListener {

    final SearchTagAdapter adapter;
    final String keywords;
    final SuitTag tag;

    TagClickListener(SearchTagAdapter adapter, String text, SuitTag tag) {
        this.adapter = adapter;
        this.keywords = text;
        this.tag = tag;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (adapter.context instanceof SearchActivity) {
            SearchActivity activity = (SearchActivity) adapter.context;
            // keywords is the text getView displayed, so this path uses it unchanged.
            if (activity.suitOnly && !TextUtils.isEmpty(keywords)) {
                SuitListByTagActivity.start(activity, keywords);
            } else if (!TextUtils.isEmpty(tag.searchName)) {
                // Drops the last three characters the same way getView does for tags without
                // keywords.
                if (tag.searchName.length() > 3) {
                    activity.applyKeyword(tag.searchName.substring(0, tag.searchName.length() - 3));
                } else {
                    activity.applyKeyword(tag.searchName);
                }
                // applyKeyword runs first so that the search uses the new keyword.
                activity.performSearch();
            }
        } else if (adapter.context instanceof SearchSuitActivity && !TextUtils.isEmpty(tag.searchName)) {
            SearchSuitActivity activity = (SearchSuitActivity) adapter.context;
            String search = null;
            if (!TextUtils.isEmpty(tag.searchName) && tag.searchName.length() > 3) {
                search = tag.searchName.substring(0, tag.searchName.length() - 3);
            } else {
                search = tag.searchName;
            }
            activity.setSearchText(search);
            activity.searchKeyword(search);
        }
    }
}
