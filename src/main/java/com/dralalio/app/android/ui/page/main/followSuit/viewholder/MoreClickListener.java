/*
 * Opens the more-link stored in the "more" cell of the followed-shops list after logging an
 * enterFollowlist event; the link is read from the holder at click time.
 */
package com.dralalio.app.android.ui.page.main.followSuit.viewholder;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class MoreClickListener extends DebouncedClickListener {
    final FollowShopKeeperMoreItemVH vh;

    MoreClickListener(FollowShopKeeperMoreItemVH holder) {
        vh = holder;
    }

    @Override
    public void onDebouncedClick(View v) {
        EventStats.trackEvent("pfeedfollowed", "", "enterFollowlist");
        DeepLinkRouter.openUri(vh.followUserMoreLink, vh.mContext, true);
    }
}
