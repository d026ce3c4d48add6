/*
 * Click handler for the search bar. It reports the click to VdsAgent and logs an event with
 * MobclickAgent. It then opens the feed's searchLink through DeepLinkRouter when the loader has
 * one, and otherwise starts SearchActivity.
 */
package com.dralalio.app.android.ui.page.fashion.home;

import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;
import com.dralalio.app.android.ui.page.search.index.SearchActivity;
import com.dralalio.app.android.utils.DeepLinkRouter;

class SearchClickListener implements View.OnClickListener {
    final HomeFashionFragment fragment;

    SearchClickListener(HomeFashionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        MobclickAgent.onEvent(fragment.getContext(), "FASHION_TAB_SEARCH_BAR");
        // feedData stays null until the fragment builds its adapter, and an empty searchLink
        // counts as absent.
        if (fragment.feedData != null && !TextUtils.isEmpty(fragment.feedData.searchLink)) {
            DeepLinkRouter.openUri(fragment.feedData.searchLink, fragment.activity, true);
        } else {
            SearchActivity.start(fragment.activity);
        }
    }
}
