/*
 * Handles a debounced tap on one home banner. It opens the advert's link inside the app when it
 * has one, and logs a click event with type and id when the advert has third-party stat links. It
 * then sends two statistics requests. HomeSuitTopLay.setBannerData creates one per banner, passing
 * the zero-based list index and a one-based display index.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.bean.Advert;
import com.dralalio.app.android.controller.RequestManager;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.listener.DebouncedClickListener;

import java.util.HashMap;
import java.util.Map;

class AdvertClickListener extends DebouncedClickListener {

    final HomeSuitTopLay lay;
    final Advert advert;
    final int index;
    final int displayIndex;

    AdvertClickListener(HomeSuitTopLay lay, Advert advert, int index, int displayIndex) {
        this.lay = lay;
        this.advert = advert;
        this.index = index;
        this.displayIndex = displayIndex;
    }

    /**
     * The three steps do not depend on each other. An advert with no link still gets its
     * statistics, and one without thirdStatLinks skips only the event and the connection warm-up.
     */
    @Override
    public void onDebouncedClick(View view) {
        if (!TextUtils.isEmpty(advert.link)) {
            DeepLinkRouter.openUri(advert.link, lay.context, true);
        }
        if (advert.thirdStatLinks != null) {
            Map<String, String> args = new HashMap<>();
            // 0 表示app内 1表示app外
            if (advert.thirdStatLinks.isThird > 0) {
                args.put("type", "outer");
            } else {
                args.put("type", "inner");
            }

            if (!TextUtils.isEmpty(advert.advertisementId)) {
                args.put("id", advert.advertisementId);
            }

            // The event label is one-based, so index 0 logs "1", the same numbering
            // trackBannerShow uses for the show event. Here the click stat link is warmed up, not
            // the show link.
            EventStats.trackEventWithType("home", "" + (index + 1), "banner", "click", args);
            RequestManager.warmUpConnection(advert.thirdStatLinks.click);
        }
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(166, advert.advertisementId, "");
        // displayIndex is sent as text; for the first banner it is "1". AdvertClickCallback
        // ignores the reply.
        StatisticsController.getInstance(AppContext.baseContext).statStat(0, String.valueOf(displayIndex), "", new AdvertClickCallback(this));
    }
}
