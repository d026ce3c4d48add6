/*
 * On a debounced click, asks SearchInterestedListActivity to share with platform 1. It then
 * reports the share click to ShareUtils.shareClick with the codes 105 and 5 and a null text.
 */
package com.dralalio.app.android.ui.activity;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ShareUtils;

class InterestRefreshClickListener extends DebouncedClickListener {
    final SearchInterestedListActivity activity;

    InterestRefreshClickListener(SearchInterestedListActivity searchInterestedListActivity) {
        super();
        activity = searchInterestedListActivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.shareWithPlatform(1);
        ShareUtils.shareClick(105, 5, ((String)null));
    }
}
