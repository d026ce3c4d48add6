/*
 * Handles an avatar tap on a collocation card: it logs an enterShop event with the shop's user id,
 * then opens the follow's link, the same link the description opens.
 */
package com.dralalio.app.android.ui.page.main.followSuit.viewholder;

import android.view.View;

import com.dralalio.app.android.bean.CYZSFollow;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

import java.util.HashMap;

class ShopClickListener extends DebouncedClickListener {
    final FollowCollocationVH vh;
    final CYZSFollow follow;

    ShopClickListener(FollowCollocationVH holder, CYZSFollow follow) {
        vh = holder;
        this.follow = follow;
    }

    @Override
    public void onDebouncedClick(View v) {
        HashMap<String, String> map = new HashMap<>();
        map.put("businessUid", follow.userId);
        // The "body" section tells this event apart from the "header" enterShop event sent by
        // ShopKeeperClickListener.
        EventStats.trackEventWithType("pfeedfollowed", "body", "enterShop", "", map);
        DeepLinkRouter.openUri(follow.link, vh.mContext, true);
    }
}
