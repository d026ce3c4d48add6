/*
 * Opens the footer link of one followed-feed item through the deep-link router, using the
 * adapter's context. The tap only reaches onDebouncedClick after the debounced base class lets it
 * through.
 */
package com.dralalio.app.android.ui.page.main;

import android.view.View;

import com.dralalio.app.android.bean.CYZSFollow;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class FollowFooterAction extends DebouncedClickListener {

    final FollowAdapter adapter;

    final CYZSFollow follow;

    FollowFooterAction(FollowAdapter adapter, CYZSFollow follow) {
        super();
        this.adapter = adapter;
        this.follow = follow;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(follow.jumpLinkFooter, adapter.context4, true);
    }
}
