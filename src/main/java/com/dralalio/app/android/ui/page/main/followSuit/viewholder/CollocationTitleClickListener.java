/*
 * Opens the card's own link when the description text of a collocation card is tapped, with
 * debouncing inherited from DebouncedClickListener and no tracking event.
 */
package com.dralalio.app.android.ui.page.main.followSuit.viewholder;

import android.view.View;

import com.dralalio.app.android.bean.CYZSFollow;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class CollocationTitleClickListener extends DebouncedClickListener {
    final FollowCollocationVH vh;
    final CYZSFollow follow;

    CollocationTitleClickListener(FollowCollocationVH holder, CYZSFollow follow) {
        vh = holder;
        this.follow = follow;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(follow.link, vh.mContext, true);
    }
}
