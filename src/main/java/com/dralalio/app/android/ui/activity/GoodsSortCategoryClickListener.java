/*
 * Opens the hot-items screen for one category on a debounced click. The id and name are fixed when
 * the listener is built, so each category view needs its own instance.
 */
package com.dralalio.app.android.ui.activity;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class GoodsSortCategoryClickListener extends DebouncedClickListener {
    final GoodsSortActivity activity;
    final String categoryId;
    final String categoryName;

    GoodsSortCategoryClickListener(GoodsSortActivity activity, String categoryId, String categoryName) {
        this.activity = activity;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    @Override
    public void onDebouncedClick(View v) {
        GoodsCategoryHotActivity.start(activity, categoryId, categoryName);
    }
}
