/*
 * Selects the category named by the clicked view's tag. Views without a tag are ignored, and any
 * other tag object is turned into its string form first.
 */
package com.dralalio.app.android.ui.activity;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class GoodsSortTagClickListener extends DebouncedClickListener {
    final GoodsSortActivity activity;

    GoodsSortTagClickListener(GoodsSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (v.getTag() != null) {
            String tag = v.getTag().toString();
            activity.selectCategory(tag);
        }
    }
}
