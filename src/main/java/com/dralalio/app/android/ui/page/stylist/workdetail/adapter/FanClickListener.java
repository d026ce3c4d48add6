/*
 * Handles a tap on one fan avatar from the capped fans row, using the context held by the owning
 * FansListAdapter: a fan with a non-empty avatar link opens that link as a deep link, and any
 * other fan opens a personal page found by user id and user type.
 */
package com.dralalio.app.android.ui.page.stylist.workdetail.adapter;

import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.stylist.workdetail.StyWorkDetailList;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.ProfileNavigator;

class FanClickListener implements View.OnClickListener {

    final FansListAdapter adapter;

    final StyWorkDetailList.UserFans fans;

    FanClickListener(FansListAdapter adapter, StyWorkDetailList.UserFans fans) {
        this.adapter = adapter;
        this.fans = fans;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to VdsAgent before navigating.
        VdsAgent.onClick(this, v);
        if (!TextUtils.isEmpty(fans.avatarLink)) {
            DeepLinkRouter.openUri(fans.avatarLink, adapter.context, true);
        } else {
            // The user id is numeric on this bean, so it is turned into a string, and the
            // avatarLink passed on this branch is empty.
            ProfileNavigator.openPersonalPage(adapter.context, fans.avatarLink, String.valueOf(fans.userId), 0, false, 3, fans.userType);
        }
    }
}
