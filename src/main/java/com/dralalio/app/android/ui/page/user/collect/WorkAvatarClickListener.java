/*
 * Handles a tap on a work's avatar. With no avatarLink it opens the author's personal page by user
 * id and user type; otherwise it routes the avatarLink as a deep link.
 */
package com.dralalio.app.android.ui.page.user.collect;

import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.stylist.StyListWork;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.ProfileNavigator;

class WorkAvatarClickListener implements View.OnClickListener {
    final CollectWorkItem workItem;
    final StyListWork work;

    WorkAvatarClickListener(CollectWorkItem workItem, StyListWork work) {
        this.workItem = workItem;
        this.work = work;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The empty avatarLink is still passed on, together with the id as a string, 0, false and
        // 3.
        if (TextUtils.isEmpty(work.avatarLink)) {
            ProfileNavigator.openPersonalPage(workItem.getContext(), work.avatarLink, String.valueOf(work.userId), 0, false, 3, work.userType);
        } else {
            DeepLinkRouter.openUri(work.avatarLink, workItem.getContext(), true);
        }
    }
}
