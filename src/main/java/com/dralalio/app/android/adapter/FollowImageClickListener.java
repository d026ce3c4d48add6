/*
 * Click handler for a followed-feed image. It records a default click statistic (250, "2"). When
 * the link's route code is 29, it also tracks an "enterSuit" event. It then always opens the
 * image's link through DeepLinkRouter.
 */
package com.dralalio.app.android.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.bean.CYZSFollowImage;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.utils.DeepLinkRouter;

import java.util.HashMap;

class FollowImageClickListener implements View.OnClickListener {

    final FollowAdapter owner;
    final CYZSFollowImage image;


    FollowImageClickListener(FollowAdapter owner, CYZSFollowImage image) {
        this.owner = owner;
        this.image = image;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(250, "2", "");
        // Only route code 29 sends the extra event. That event carries the image's suitId, and its
        // userId under the key "businessUid". The statistic above and the navigation below happen
        // for every link.
        if (DeepLinkRouter.getRouteCode(image.link) == 29) {
            HashMap<String, String> map = new HashMap<>();
            map.put("suitId", image.suitId);
            map.put("businessUid", image.userId);
            EventStats.trackEventWithType("pfeedfollowed", "", "enterSuit", "", map);
        }
        DeepLinkRouter.openUri(image.link, owner.context, true);
    }
}
