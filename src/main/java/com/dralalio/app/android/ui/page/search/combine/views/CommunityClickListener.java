/*
 * Handles a tap on a community search result. When the DebouncedClickListener base calls
 * onDebouncedClick, it logs the COMPREHENSIVE_SEARCH_CLICK_FORUM analytics event and then opens
 * the item's link through DeepLinkRouter in the community view's context.
 */
package com.dralalio.app.android.ui.page.search.combine.views;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.search.combine.a.CombineItem;
import com.dralalio.app.android.utils.DeepLinkRouter;

class CommunityClickListener extends DebouncedClickListener {

    final SearchCombineCommunityView communityView;
    /**
     * The item is fixed when the listener is built, so each bound community entry needs its own
     * listener instance.
     */
    final CombineItem item;

    CommunityClickListener(SearchCombineCommunityView communityView, CombineItem item) {
        this.communityView = communityView;
        this.item = item;
    }

    @Override
    public void onDebouncedClick(View v) {
        MobclickAgent.onEvent(communityView.getContext(), "COMPREHENSIVE_SEARCH_CLICK_FORUM");
        DeepLinkRouter.openUri(item.link, communityView.getContext(), true);
    }
}
