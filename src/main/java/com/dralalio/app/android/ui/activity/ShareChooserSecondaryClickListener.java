/*
 * Opens the user share chooser from the shopkeeper activity, passing its user id, share link,
 * description, user name and share image URL.
 */
package com.dralalio.app.android.ui.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;

class ShareChooserSecondaryClickListener implements View.OnClickListener {
    final ShareShopkeeperActivity activity;

    ShareChooserSecondaryClickListener(ShareShopkeeperActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Same share call as ShopkeeperShareClickListener. Both read the activity fields at click
        // time.
        VdsAgent.onClick(this, v);
        CYZSShareViewChooser.startUserShare(activity, activity.userId, activity.shareLink,
                activity.description, activity.username, activity.shareImageUrl);
    }
}
