/*
 * Handles a tap on a followed-shop cell: it logs an enterShop event in the header section, then
 * opens the personal page through ProfileNavigator using the model's avatar link, user id and user
 * type, not a deep link.
 */
package com.dralalio.app.android.ui.page.main.followSuit.viewholder;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.main.followSuit.bean.FollowShopKeeperModel;
import com.dralalio.app.android.utils.ProfileNavigator;

import java.util.HashMap;

class ShopKeeperClickListener extends DebouncedClickListener {
    final FollowShopKeeperItemVH vh;
    final FollowShopKeeperModel model;

    ShopKeeperClickListener(FollowShopKeeperItemVH holder, FollowShopKeeperModel model) {
        vh = holder;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        HashMap<String, String> map = new HashMap<>();
        map.put("businessUid", model.getUserId());
        EventStats.trackEventWithType("pfeedfollowed", "header", "enterShop", "", map);
        // The same user id is sent both in the event and in the navigation; the 0 and false
        // arguments are fixed for every cell.
        ProfileNavigator.openPersonalPage(
                vh.mContext,
                model.avatarLink,
                model.getUserId(),
                0,
                false,
                model.userType
        );
    }
}
