/*
 * Handles a tap on a goods search result. When the DebouncedClickListener base calls
 * onDebouncedClick, it logs the COMPREHENSIVE_SEARCH_CLICK_GOODS analytics event and then opens
 * the goods entry's link through DeepLinkRouter in the goods view's context.
 */
package com.dralalio.app.android.ui.page.search.combine.views;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.search.combine.a.CombineGoods;
import com.dralalio.app.android.utils.DeepLinkRouter;

class GoodsClickListener extends DebouncedClickListener {

    final SearchCombineGoodsView goodsView;
    /**
     * The goods entry is fixed when the listener is built, so each bound entry needs its own
     * listener instance.
     */
    final CombineGoods item;

    GoodsClickListener(SearchCombineGoodsView goodsView, CombineGoods item) {
        this.goodsView = goodsView;
        this.item = item;
    }

    @Override
    public void onDebouncedClick(View v) {
        MobclickAgent.onEvent(goodsView.getContext(), "COMPREHENSIVE_SEARCH_CLICK_GOODS");
        DeepLinkRouter.openUri(item.link, goodsView.getContext(), true);
    }
}
