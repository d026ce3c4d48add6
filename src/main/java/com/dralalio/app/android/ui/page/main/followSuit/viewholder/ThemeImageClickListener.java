/*
 * Handles a tap on a theme card: it opens the first image's link, then, for feed types 32 and
 * 2048, logs an enterMedia event with the image's media id.
 */
package com.dralalio.app.android.ui.page.main.followSuit.viewholder;

import android.view.View;

import com.dralalio.app.android.bean.CYZSFollow;
import com.dralalio.app.android.bean.CYZSFollowImage;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

import java.util.HashMap;

class ThemeImageClickListener extends DebouncedClickListener {
    final FollowThemeVH vh;
    final CYZSFollowImage image;
    final CYZSFollow follow;

    ThemeImageClickListener(FollowThemeVH holder, CYZSFollowImage image, CYZSFollow follow) {
        vh = holder;
        this.image = image;
        this.follow = follow;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The link opens before the event is logged, unlike CollocationImageClickListener and
        // ShopClickListener, which log first.
        DeepLinkRouter.openUri(image.link, vh.mContext, true);
        if (follow.feedType == 32 || follow.feedType == 2048) {
            HashMap<String, String> map = new HashMap<>();
            map.put("meidaId", image.mediaId);
            EventStats.trackEventWithType("pfeedfollowed", "", "enterMedia", "", map);
        }
    }
}
