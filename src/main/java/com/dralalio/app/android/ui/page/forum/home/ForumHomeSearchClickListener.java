/*
 * Opens search from the forum home. When the fragment has a search link, that link is opened
 * through the deep link router; otherwise the default search activity is started.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.ui.page.search.index.SearchActivity;
import com.dralalio.app.android.utils.DeepLinkRouter;

class ForumHomeSearchClickListener implements View.OnClickListener {

    final ForumHomeFragment fragment;

    ForumHomeSearchClickListener(ForumHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The link is read at tap time, and a null or empty link takes the fallback.
        if (!TextUtils.isEmpty(fragment.searchLink)) {
            DeepLinkRouter.openUri(fragment.searchLink, fragment.activity, true);
        } else {
            SearchActivity.start(fragment.activity);
        }
    }
}
