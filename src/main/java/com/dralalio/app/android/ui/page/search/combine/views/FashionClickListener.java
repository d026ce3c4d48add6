/*
 * Handles a tap on a fashion search result. When the DebouncedClickListener base calls
 * onDebouncedClick, it logs the COMPREHENSIVE_SEARCH_CLICK_FASHION analytics event and then opens
 * the item's link through DeepLinkRouter in the fashion view's context.
 */
package com.dralalio.app.android.ui.page.search.combine.views;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.search.combine.a.CombineItem;
import com.dralalio.app.android.utils.DeepLinkRouter;

class FashionClickListener extends DebouncedClickListener {

    final SearchCombineFashionView fashionView;
    /**
     * The item is fixed when the listener is built, so each bound fashion entry needs its own
     * listener instance.
     */
    final CombineItem item;

    FashionClickListener(SearchCombineFashionView fashionView, CombineItem item) {
        this.fashionView = fashionView;
        this.item = item;
    }

    @Override
    public void onDebouncedClick(View v) {
        MobclickAgent.onEvent(fashionView.getContext(), "COMPREHENSIVE_SEARCH_CLICK_FASHION");
        DeepLinkRouter.openUri(item.link, fashionView.getContext(), true);
    }
}
