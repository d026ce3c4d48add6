/*
 * Opens search when the home search bar is clicked, after logging an analytics event. Clicks
 * arrive through the debounced handler of the base class.
 */
package com.dralalio.app.android.ui.page.main.home;

import android.text.TextUtils;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.SearchTipsManager;

/**
 * 搜索栏点击事件
 */
class SearchBarClickListener extends DebouncedClickListener {

    final HomeViewPagerFragment fragment;

    SearchBarClickListener(final HomeViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(final View v) {
        MobclickAgent.onEvent(fragment.getContext(), "HOME_TAB_SEARCH_BAR");
        // With no configured index search link it opens the built-in search with the 专题 argument;
        // otherwise the link is opened as a deep link.
        if (TextUtils.isEmpty(AppContext.indexSearchLink)) {
            SearchTipsManager.startSearch(fragment.activity, "专题");
        } else {
            DeepLinkRouter.openUri(AppContext.indexSearchLink, fragment.getContext(), true);
        }
    }
}
