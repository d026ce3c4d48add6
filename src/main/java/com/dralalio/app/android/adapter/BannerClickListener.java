/*
 * Handles a tap on one banner image. It reports the click to the GrowingIO agent and opens the
 * image's link through DeepLinkRouter. It then records two statistics events keyed by the image's
 * advertisementId. It reads context and sectionId from the adapter that created it.
 */
package com.dralalio.app.android.adapter;

import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.common.util.StringUtils;
import com.dralalio.app.android.utils.DeepLinkRouter;

import java.util.HashMap;
import java.util.Map;

class BannerClickListener implements View.OnClickListener {
    final BannerAdapter adapter;
    final CYZSImage image;

    BannerClickListener(BannerAdapter adapter, CYZSImage image) {
        this.adapter = adapter;
        this.image = image;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // An empty link makes the tap do nothing beyond the agent call: no navigation and no
        // statistics.
        if (!TextUtils.isEmpty(image.link)) {
            DeepLinkRouter.openUri(image.link, adapter.context, true);
            //统计
            Map<String, String> params = new HashMap<String, String>();
            params.put("id", image.advertisementId + "");
            EventStats.trackEventWithType("first", "config", "banner", "click", params);
            // The section id string is turned into an int by parseIntOrZero before being sent
            // along with the advertisement id.
            StatisticsController.getInstance(adapter.context).statClickSubType(169, StringUtils.parseIntOrZero(adapter.sectionId), image.advertisementId, new BannerCallback(this));
        }
    }
}
