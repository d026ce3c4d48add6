/*
 * Reads a category id from the clicked view's Integer tag, stores it in the fragment and calls
 * goToWhatToWear. Views with no tag are ignored, and a tag that is not an Integer throws
 * ClassCastException.
 */
package com.dralalio.app.android.ui.page.tomorrow;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class TagClickListener extends DebouncedClickListener {
    final WhatToWearRecommendFragment fragment;

    TagClickListener(WhatToWearRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (v.getTag() != null) {
            fragment.categoryId = ((Integer) v.getTag()).intValue();
            fragment.goToWhatToWear();
        }
    }
}
