/*
 * When tapped, opens the goods search screen for the activity's userId.
 */
package com.dralalio.app.android.ui.page.icy.home;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.icy.search.SearchICYGoodsActivity;

class SearchClickListener extends DebouncedClickListener {
    private final ICYActivity activity;

    SearchClickListener(ICYActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // userId is read from the activity at click time, not when the listener is built.
        SearchICYGoodsActivity.startForUser(activity, activity.userId);
    }
}
