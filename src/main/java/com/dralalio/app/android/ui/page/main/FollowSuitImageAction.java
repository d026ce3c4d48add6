/*
 * On a debounced tap, opens linkImage's link. When the router maps that link to route code 29, it
 * first logs an "enterSuit" event. Two images take part: linkImage decides both the route check
 * and the destination, and suitImage supplies the suit and business ids for the event.
 */
package com.dralalio.app.android.ui.page.main;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.bean.CYZSFollowImage;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

import java.util.HashMap;

class FollowSuitImageAction extends DebouncedClickListener {

    final FollowAdapter adapter;

    final CYZSFollowImage suitImage;

    final CYZSFollowImage linkImage;

    /**
     * The link image comes first and the suit image second. Swapping them would send the wrong ids
     * and open the other image's link.
     */
    FollowSuitImageAction(FollowAdapter adapter, CYZSFollowImage linkImage, CYZSFollowImage suitImage) {
        super();
        this.adapter = adapter;
        this.linkImage = linkImage;
        this.suitImage = suitImage;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The event is sent only for route code 29. Other links are opened without tracking.
        if(DeepLinkRouter.getRouteCode(linkImage.link) == 29){
            HashMap<String, String> param = new HashMap<>();
            param.put("suitId", suitImage.suitId);
            param.put("businessUid", suitImage.userId);
            EventStats.trackEventWithType("pfeedfollowed", "", "enterSuit", "", param);
        }

        DeepLinkRouter.openUri(linkImage.link, adapter.context4, true);
    }
}
