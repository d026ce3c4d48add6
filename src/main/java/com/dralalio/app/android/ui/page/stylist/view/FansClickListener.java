/*
 * Opens a profile from a fan avatar on a work item: with a non-empty fans.avatarLink it routes
 * that link through DeepLinkRouter, otherwise it opens the work owner's personal page.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.stylist.StyListWork;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.ProfileNavigator;

class FansClickListener implements View.OnClickListener {
    final StyListWorkItem item;
    final StyListWork.Fans fans;

    FansClickListener(StyListWorkItem item, StyListWork.Fans fans) {
        this.item = item;
        this.fans = fans;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // TextUtils.isEmpty treats null like an empty string, so a fan without a link falls back
        // to the page built from the work's own avatarLink, userId and userType.
        if(TextUtils.isEmpty(fans.avatarLink)){
            ProfileNavigator.openPersonalPage(
                    item.context
                    , item.work.avatarLink
                    , String.valueOf(item.work.userId)
                    , 0
                    , false
                    , 3
                    , item.work.userType);
        }else{
            DeepLinkRouter.openUri(fans.avatarLink, item.context, true);
        }
    }
}
