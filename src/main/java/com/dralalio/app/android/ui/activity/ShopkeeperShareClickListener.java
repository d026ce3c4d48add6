/*
 * Opens the user share chooser when the shopkeeper share button is tapped, after reporting the
 * click to the analytics agent.
 */
package com.dralalio.app.android.ui.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;

class ShopkeeperShareClickListener implements View.OnClickListener {
    final ShareShopkeeperActivity activity;

    ShopkeeperShareClickListener(ShareShopkeeperActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The activity's fields are read at click time, not at construction, so values the
        // activity sets later are still shared.
        CYZSShareViewChooser.startUserShare(activity, activity.userId, activity.shareLink,
                activity.description, activity.username, activity.shareImageUrl);
    }
}
