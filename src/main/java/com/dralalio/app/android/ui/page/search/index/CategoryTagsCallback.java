/*
 * Rebuilds the search activity's shared tag list from category tag data, whether it comes from the
 * cache or from the server, and then creates a new product tag adapter over that list.
 */
package com.dralalio.app.android.ui.page.search.index;

import com.dralalio.app.android.bean.DPTags.CategoryTagsListData;
import com.dralalio.app.android.utils.CategoryTagsListener;

class CategoryTagsCallback implements CategoryTagsListener {
    final SearchActivity activity;

    CategoryTagsCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCacheLoaded(CategoryTagsListData data) {
        // Clearing first makes a server result replace an earlier cached result instead of adding
        // to it; null data leaves the list empty.
        this.activity.tags.clear();
        if (data != null) {
            this.activity.tags.addAll(data.getAllTagsList());
            this.activity.tags.addAll(data.keywordsList);
        }

        this.activity.productAdapter = new SearchProductTagAdapter(this.activity, this.activity.tags);
    }

    @Override
    public void onFailure(int code, String message) {
        // On failure the list keeps whatever an earlier load put in it, and the adapter is still
        // rebuilt so one exists.
        this.activity.productAdapter = new SearchProductTagAdapter(this.activity, this.activity.tags);
    }

    @Override
    public void onServerLoaded(CategoryTagsListData data) {
        this.activity.tags.clear();
        if (data != null) {
            this.activity.tags.addAll(data.getAllTagsList());
            this.activity.tags.addAll(data.keywordsList);
        }

        this.activity.productAdapter = new SearchProductTagAdapter(this.activity, this.activity.tags);
    }
}
