/*
 * Click listener for a user's description text. It reports the click to VdsAgent.onClick, then
 * routes user.link through DeepLinkRouter in the fragment's activity.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.utils.DeepLinkRouter;

class UserDescClickListener implements View.OnClickListener {
    final SearchUserListFragment fragment;
    /**
     * The same user link is shared with the avatar and name listeners.
     */
    final SearchUser user;

    UserDescClickListener(SearchUserListFragment fragment, SearchUser user) {
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        DeepLinkRouter.openUri(user.link, fragment.activity, true);
    }
}
