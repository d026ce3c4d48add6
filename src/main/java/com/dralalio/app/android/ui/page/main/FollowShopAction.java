/*
 * On a debounced tap, records a shop-entry click with two stats systems and then opens the
 * followed item's link. Both stats calls run before navigation, so they happen before the new page
 * is opened.
 */
package com.dralalio.app.android.ui.page.main;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.bean.CYZSFollow;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

import java.util.HashMap;

class FollowShopAction extends DebouncedClickListener {

    final FollowAdapter adapter;

    final CYZSFollow follow;

    FollowShopAction(FollowAdapter adapter, CYZSFollow follow) {
        super();
        this.adapter = adapter;
        this.follow = follow;
    }

    @Override
    public void onDebouncedClick(View v) {
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(250, "3", "");
        // The event parameters carry the followed user's id under "businessUid". A null userId is
        // stored as is, because HashMap accepts null values.
        HashMap<String, String> param = new HashMap<>();
        param.put("businessUid", follow.userId);
        EventStats.trackEventWithType("pfeedfollowed", "body", "enterShop", "", param);
        DeepLinkRouter.openUri(follow.link, adapter.context4, true);
    }
}
