package com.dralalio.app.android.ui.page.fashion.detail;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * Hides the toolbar, which MediaListCallback shows on failure, and then loads the data again.
 */
class RetryClickListener extends DebouncedClickListener {
    final FashionTopicViewPagerActivity activity;

    RetryClickListener(FashionTopicViewPagerActivity fashionTopicViewPagerActivity) {
        this.activity = fashionTopicViewPagerActivity;
    }

    @Override
    public void onDebouncedClick(View v) {
        this.activity.toolbar.setVisibility(View.GONE);
        this.activity.loadData();
    }
}
