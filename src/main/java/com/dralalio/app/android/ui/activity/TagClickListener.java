/*
 * Debounced click handler for category tag views: it selects the category named by the clicked
 * view's tag string, and ignores views with no tag.
 */
package com.dralalio.app.android.ui.activity;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class TagClickListener extends DebouncedClickListener {

    final GoodsSortActivity activity;

    TagClickListener(GoodsSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (v.getTag() != null) {
            String mTag = v.getTag().toString();
            activity.selectCategory(mTag);
        }
    }
}
