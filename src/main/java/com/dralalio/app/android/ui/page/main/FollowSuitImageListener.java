/*
 * Handles every tap on a suit image without debounce. It reports the tap to GrowingIO, logs
 * "enterSuit" when the image link routes to code 29, and then opens that link. A single image
 * supplies the link, the suitId and the userId.
 */
package com.dralalio.app.android.ui.page.main;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.bean.CYZSFollowImage;
import com.dralalio.app.android.utils.DeepLinkRouter;

import java.util.HashMap;

class FollowSuitImageListener implements View.OnClickListener{

    final FollowAdapter adapter;

    final CYZSFollowImage image;

    FollowSuitImageListener(FollowAdapter adapter, CYZSFollowImage image) {
        this.adapter = adapter;
        this.image = image;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // With only one image, the route check, the event ids and the destination all come from
        // the same object.
        if(DeepLinkRouter.getRouteCode(image.link) == 29){
            HashMap<String, String> param = new HashMap<>();
            param.put("suitId", image.suitId);
            param.put("businessUid", image.userId);
            EventStats.trackEventWithType("pfeedfollowed", "", "enterSuit", "", param);
        }
        DeepLinkRouter.openUri(image.link, adapter.context4, true);
    }
}
