/*
 * On a debounced click, has SearchInterestedListActivity share its text content. It then records
 * the share click through ShareUtils.shareClick with the codes 107 and 5 and a null text.
 */
package com.dralalio.app.android.ui.activity;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ShareUtils;

class ReloadClickListener extends DebouncedClickListener {
    final SearchInterestedListActivity activity;

    ReloadClickListener(SearchInterestedListActivity searchInterestedListActivity) {
        super();
        activity = searchInterestedListActivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.shareTextContent();
        ShareUtils.shareClick(107, 5, ((String)null));
    }
}
