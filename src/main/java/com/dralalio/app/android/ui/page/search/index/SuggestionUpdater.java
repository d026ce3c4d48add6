/*
 * Runnable that fills the search box's dropdown with suggestion results, choosing an adapter by
 * the activity's current tab. On the first three literal tab names it installs topicAdapter unless
 * a SearchSuggestAdapter is already set. If an adapter is present it is notified and the dropdown
 * shown. With no adapter, the shop tab picks keywordAdapter or boardAdapter in filter mode
 * depending on whether the first result has an image, and other tabs get boardAdapter without
 * filter mode.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.text.TextUtils;
import android.widget.BaseAdapter;

import com.dralalio.app.android.bean.SearchDirectLink;

import java.util.List;

class SuggestionUpdater implements Runnable {
    /**
     * Supplies the activity and the keyword the results belong to.
     */
    final SearchRequestCallback holder;
    /**
     * Raw result list; the shop branch reads its first element as a SearchDirectLink.
     */
    final List keywords;

    SuggestionUpdater(SearchRequestCallback holder, List keywords) {
        this.holder = holder;
        this.keywords = keywords;
    }

    @Override
    public void run() {
        // Does nothing once the box is gone or the activity is finishing, so late results touch no
        // views.
        if (this.holder.activity.searchInput != null && !this.holder.activity.isFinishing()) {
            BaseAdapter adapter;
            if ("专题".equals(this.holder.activity.currentTab) || "ICON".equals(this.holder.activity.currentTab) || "动态".equals(this.holder.activity.currentTab)) {
                this.holder.activity.topicAdapter.setKeyword(this.holder.keyword);
                if (!(this.holder.activity.searchInput.getAdapter() instanceof SearchSuggestAdapter)) {
                    this.holder.activity.searchInput.setAdapter(this.holder.activity.topicAdapter);
                }
            }

            // Read again after the branch above, so a topic adapter set just now is the one
            // notified here.
            adapter = (BaseAdapter)this.holder.activity.searchInput.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                this.holder.activity.searchInput.showDropDown();
            } else if ("店铺".equals(this.holder.activity.currentTab)) {
                // shop results with an image get the image adapter
                if (!TextUtils.isEmpty(((SearchDirectLink)this.keywords.get(0)).image)) {
                    this.holder.activity.keywordAdapter.setKeyword(this.holder.keyword);
                    this.holder.activity.searchInput.setAdapter(this.holder.activity.keywordAdapter);
                    // The keyword is written back and the caret moved to its end; for keyword
                    // "bag" the selection goes to 3.
                    this.holder.activity.searchInput.setText(this.holder.keyword);
                    this.holder.activity.searchInput.setSelection(this.holder.keyword.length());
                } else {
                    this.holder.activity.boardAdapter.setFilterMode(true);
                    this.holder.activity.searchInput.setAdapter(this.holder.activity.boardAdapter);
                    this.holder.activity.searchInput.setText(this.holder.keyword);
                    this.holder.activity.searchInput.setSelection(this.holder.keyword.length());
                }
            } else {
                this.holder.activity.boardAdapter.setFilterMode(false);
                this.holder.activity.searchInput.setAdapter(this.holder.activity.boardAdapter);
                this.holder.activity.searchInput.setText(this.holder.keyword);
                this.holder.activity.searchInput.setSelection(this.holder.keyword.length());
            }
        }

    }
}
