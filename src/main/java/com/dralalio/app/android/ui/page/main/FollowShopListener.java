/*
 * Handles every shop tap without debounce. It reports the tap to the GrowingIO agent first, then
 * sends the default click statistic and the "enterShop" event, and finally opens the follow link.
 */
package com.dralalio.app.android.ui.page.main;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.bean.CYZSFollow;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.utils.DeepLinkRouter;

import java.util.HashMap;

class FollowShopListener implements View.OnClickListener {

    final FollowAdapter adapter;

    final CYZSFollow follow;

    FollowShopListener(FollowAdapter adapter, CYZSFollow follow) {
        this.adapter = adapter;
        this.follow = follow;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(250, "3", "");
        // "businessUid" takes the followed item's userId. This is the only extra parameter the
        // event carries.
        HashMap<String, String> param = new HashMap<>();
        param.put("businessUid", follow.userId);
        EventStats.trackEventWithType("pfeedfollowed", "body", "enterShop", "", param);
        DeepLinkRouter.openUri(follow.link, adapter.context4, true);
    }
}
