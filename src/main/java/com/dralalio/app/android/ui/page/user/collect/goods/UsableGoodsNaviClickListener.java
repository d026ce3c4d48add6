/*
 * Handles a debounced click on the usable-goods navigation item. It records the event when
 * isOnShelfOnly is false, then passes the negation of isOnShelfOnly to setEmptyVisible.
 */
package com.dralalio.app.android.ui.page.user.collect.goods;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.DebouncedClickListener;

class UsableGoodsNaviClickListener extends DebouncedClickListener {
    final CollectGoodsFragment fragment;

    UsableGoodsNaviClickListener(CollectGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (!fragment.isOnShelfOnly()) {
            EventStats.trackEvent("favorite", "avaliableGoods", "clickNavi");
        }
        fragment.setEmptyVisible(!fragment.isOnShelfOnly());
    }
}
