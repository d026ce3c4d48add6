/*
 * Click handler on the work card list that opens the share chooser with the link, content, title
 * and image of the ShareInfo captured at construction, plus the activity's current card id.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.ShareInfo;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;

class WorkCardShareClickListener implements View.OnClickListener {
    final StyListWorkCardListActivity activity;
    final ShareInfo shareInfo;

    WorkCardShareClickListener(StyListWorkCardListActivity activity, ShareInfo shareInfoVar) {
        this.activity = activity;
        this.shareInfo = shareInfoVar;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the GrowingIO agent before the share chooser opens.
        VdsAgent.onClick(this, view);
        CYZSShareViewChooser.startCardIdShare(this.activity, this.shareInfo.shareLink, this.shareInfo.shareContent, this.shareInfo.shareTitle, this.shareInfo.shareImage, this.activity.cardId);
    }
}
