/*
 * Handles taps on the shopping home search bar; repeated taps are filtered by
 * DebouncedClickListener. Each tap records an analytics event, then either opens the configured
 * search bar link or launches the search page.
 */
package com.dralalio.app.android.ui.page.shopping.home;

import android.text.TextUtils;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.search.index.SearchActivity;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * 跳转到搜索页面
 */
class SearchClickListener extends DebouncedClickListener {
    final ShoppingHomeFragment fragment;

    SearchClickListener(ShoppingHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        MobclickAgent.onEvent(fragment.getContext(), "SHOP_TAB_SEARCH_BAR");

        // A non-empty global searchBarLink takes priority over the search page.
        if (TextUtils.isEmpty(AppContext.searchBarLink)) {
            if (!fragment.searchKeywords.isEmpty()) {
                // Passes the keyword list together with the index of the keyword shown in the
                // title; before any keywords are loaded the fixed tab is opened instead.
                SearchActivity.launchWithKeywords(fragment.activity, fragment.searchKeywords, fragment.keywordIndex);
            } else {
                SearchActivity.launchWithTab(fragment.activity, "单品");
            }
        } else {
            DeepLinkRouter.openUri(AppContext.searchBarLink, fragment.getContext(), true);
        }
    }
}
