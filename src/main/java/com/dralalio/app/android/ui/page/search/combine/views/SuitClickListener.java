/*
 * Handles a tap on one outfit thumbnail of SearchCombineSuitsView. It logs the
 * COMPREHENSIVE_SEARCH_CLICK_SUIT analytics event and then opens that goods entry's link with
 * DeepLinkRouter in the suits view's context.
 */
package com.dralalio.app.android.ui.page.search.combine.views;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.search.combine.a.CombineGoods;
import com.dralalio.app.android.utils.DeepLinkRouter;

class SuitClickListener extends DebouncedClickListener {

    final SearchCombineSuitsView suitView;
    /**
     * Each listener holds one goods entry, which is fixed when SearchCombineSuitsView builds the
     * listener during bindData.
     */
    final CombineGoods item;

    SuitClickListener(SearchCombineSuitsView suitView, CombineGoods item) {
        this.suitView = suitView;
        this.item = item;
    }

    @Override
    public void onDebouncedClick(View v) {
        MobclickAgent.onEvent(suitView.getContext(), "COMPREHENSIVE_SEARCH_CLICK_SUIT");
        DeepLinkRouter.openUri(item.link, suitView.getContext(), true);
    }
}
