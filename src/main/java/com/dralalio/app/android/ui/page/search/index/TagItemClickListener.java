/*
 * On a debounced tap of a product tag, sets the SearchActivity's keyword to the tag's
 * showSearchName and then calls performSearch; the keyword is applied first. In any other context
 * the tap does nothing.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.view.View;

import com.dralalio.app.android.bean.DPTags;
import com.dralalio.app.android.listener.DebouncedClickListener;

class TagItemClickListener extends DebouncedClickListener {
    final SearchProductTagAdapter adapter;
    final DPTags tags;

    TagItemClickListener(SearchProductTagAdapter adapter, DPTags tags) {
        this.adapter = adapter;
        this.tags = tags;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (adapter.context instanceof SearchActivity) {
            SearchActivity activity = (SearchActivity) adapter.context;
            activity.applyKeyword(tags.showSearchName);
            activity.performSearch();
        }
    }
}
