/*
 * Handles a tap on a configurable entry row and either opens the server-address screen, or logs a
 * click event and routes the entry's link. The tap is ignored when the holder has no bound model
 * or the entry has no link. Model and context are read from the owning CfgVH at tap time, so the
 * listener always acts on whatever that holder bound last.
 */
package com.dralalio.app.android.ui.page.user.home.vh;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.ui.activity.SetServerAddressActivity;
import com.dralalio.app.android.ui.recyclerAdapter.ItemClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * One instance is created per holder in CfgVH.findView and is kept across rebinds.
 */
class CfgClickListener implements ItemClickListener {
    final CfgVH cfgVH;

    CfgClickListener(CfgVH cfgVH) {
        this.cfgVH = cfgVH;
    }

    @Override
    public void onItemClick(int position, View v) {
        // Covers a holder that has not been bound yet and an entry with an empty link; in both
        // cases nothing is opened and no event is logged.
        if (cfgVH.vhModel == null || TextUtils.isEmpty(cfgVH.vhModel.funcEntry.link)) return;
        if ("cyzs://setserver".equals(cfgVH.vhModel.funcEntry.link)) {
            Intent intent = new Intent(cfgVH.mContext, SetServerAddressActivity.class);
            cfgVH.mContext.startActivity(intent);
        } else {
            // The title check runs before any route-code check, so an entry with this title logs
            // only recommendedAwards even if its link has route code 75, 26 or 146. A link
            // matching none of these still opens, without an event.
            if ("推荐奖励".equals(cfgVH.vhModel.funcEntry.title)) {
                EventStats.trackEventWithType("mine", "recommendedAwards", "mine", "click", null);
            } else if (DeepLinkRouter.getRouteCode(cfgVH.vhModel.funcEntry.link) == 75) {
                EventStats.trackEventWithType("mine", "coupon", "mine", "click", null);
            } else if (DeepLinkRouter.getRouteCode(cfgVH.vhModel.funcEntry.link) == 26) {
                EventStats.trackEventWithType("mine", "CS", "mine", "click", null);
            } else if (DeepLinkRouter.getRouteCode(cfgVH.vhModel.funcEntry.link) == 146) {
                EventStats.trackEventWithType("mine", "footprint", "mine", "click", null);
            }
            DeepLinkRouter.openUri(cfgVH.vhModel.funcEntry.link, cfgVH.mContext, true);
        }
    }
}
