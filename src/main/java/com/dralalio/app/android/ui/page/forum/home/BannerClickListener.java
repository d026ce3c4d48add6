/*
 * Handles a tap on one banner advert. When the advert has third-party stat links, it logs a forum
 * banner click event and warms up a connection to the click link. In every case it then opens the
 * advert link through the deep link router and reports the click to the statistics controller. The
 * advert, its zero-based slot and the banner view are fixed at construction.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.bean.Advert;
import com.dralalio.app.android.controller.RequestManager;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.utils.DeepLinkRouter;

import java.util.HashMap;
import java.util.Map;

class BannerClickListener implements View.OnClickListener {

    final Advert advert;
    final int position;
    final ForumHomeBannerLay banner;

    BannerClickListener(ForumHomeBannerLay banner, Advert advert, int position) {
        this.banner = banner;
        this.advert = advert;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Tracking runs only when stat links exist, but the navigation and statistics report below
        // run either way.
        if (advert.thirdStatLinks != null) {
            Map<String, String> params = new HashMap<>();
            // An isThird above zero marks the advert as outer; zero or a negative value counts as
            // inner.
            if (advert.thirdStatLinks.isThird > 0) {
                params.put("type", "outer");
            } else {
                params.put("type", "inner");
            }
            if (!TextUtils.isEmpty(advert.advertisementId)) {
                params.put("id", advert.advertisementId);
            }
            // The integer sum happens before the string join, so the label is one-based: slot 0 is
            // sent as "1".
            EventStats.trackEventWithType("forum", position + 1 + "", "banner", "click", params);
            RequestManager.warmUpConnection(advert.thirdStatLinks.click);
        }

        // Both calls take their context from the banner view, and the callback keeps this
        // listener.
        DeepLinkRouter.openUri(advert.link, banner.getContext(), true);
        StatisticsController.getInstance(banner.getContext()).statClickWithSubType(218, advert.advertisementId, "", new AdvertClickCallback(this));

    }
}
