/*
 * Click listener that passes the click to VdsAgent.onClick and then opens the stored keyword
 * string as a URI through DeepLinkRouter, using the fragment's activity as context.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.utils.DeepLinkRouter;

class KeywordClickListener implements View.OnClickListener {
    final SearchUserListFragment fragment;
    /**
     * Set once per listener, so each row needs its own instance.
     */
    final String keyword;

    KeywordClickListener(SearchUserListFragment fragment, String keyword) {
        this.fragment = fragment;
        this.keyword = keyword;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        DeepLinkRouter.openUri(keyword, fragment.activity, true);
    }
}
