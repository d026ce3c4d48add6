/*
 * Opens the deep link of one image in a collocation card, and first logs an enterSuit event with
 * the suit and user ids when the router gives the link route code 29.
 */
package com.dralalio.app.android.ui.page.main.followSuit.viewholder;

import android.view.View;

import com.dralalio.app.android.bean.CYZSFollowImage;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

import java.util.HashMap;

class CollocationImageClickListener extends DebouncedClickListener {
    final FollowCollocationVH vh;
    final CYZSFollowImage image;

    CollocationImageClickListener(FollowCollocationVH holder, CYZSFollowImage image) {
        vh = holder;
        this.image = image;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Only links with route code 29 are logged; any other link is still opened below but
        // produces no event.
        if (DeepLinkRouter.getRouteCode(image.link) == 29) {
            HashMap<String, String> map = new HashMap<>();
            map.put("suitId", image.suitId);
            map.put("businessUid", image.userId);
            EventStats.trackEventWithType("pfeedfollowed", "", "enterSuit", "", map);
        }
        DeepLinkRouter.openUri(image.link, vh.mContext, true);
    }
}
