/*
 * Opens the suit's banner link through the deep-link router when an ad is clicked, then records a
 * search advertisement click event; the parent listener supplies the debouncing.
 */
package com.dralalio.app.android.ui.adapter;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * 广告点击监听器
 */
class AdClickListener extends DebouncedClickListener {
    final SuitListAdapter adapter;
    final CYZSSuit suit;

    AdClickListener(SuitListAdapter adapter, CYZSSuit suit) {
        this.adapter = adapter;
        this.suit = suit;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Reads suitBanner at click time, so the suit needs a non-null banner, and the link itself
        // is not checked here.
        DeepLinkRouter.openUri(suit.suitBanner.link, adapter.context, true);
        EventStats.trackEventWithType("search", "", "advertisement", "clickSuit", null);
    }
}
