/*
 * Toggles the fragment's discount-only filter on a debounced click, and records the clickNavi
 * event only when the filter is being switched on.
 */
package com.dralalio.app.android.ui.page.user.collect.goods;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.DebouncedClickListener;

class LimitDiscountGoodsNaviClickListener extends DebouncedClickListener {
    final CollectGoodsFragment fragment;

    LimitDiscountGoodsNaviClickListener(CollectGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        // isDiscountOnly is read before the toggle, so false here means this click turns the
        // filter on.
        if (!fragment.isDiscountOnly()) {
            EventStats.trackEvent("favorite", "limitDiscountGoods", "clickNavi");
        }
        fragment.setDiscountOnly(!fragment.isDiscountOnly());
    }
}
