/*
 * Opens goods search for the store's user when the title bar search box is tapped. It reads the
 * activity's package-private userId at click time.
 */
package com.dralalio.app.android.ui.page.icy.home;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.icy.search.SearchICYGoodsActivity;

class ICYSearchClickListener extends DebouncedClickListener {
    final ICYActivity activity;

    ICYSearchClickListener(ICYActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        SearchICYGoodsActivity.startForUser(activity, activity.userId);
    }
}
