/*
 * Click listener that toggles the collect state of a broadcast item's suit through
 * SuitCollectHelper. It hands the helper the collect icon and count views of the broadcast view so
 * they can be updated.
 */
package com.dralalio.app.android.widget;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.ShopkeeperBroadcast;
import com.dralalio.app.android.utils.SuitCollectHelper;

class BroadcastSuitClickListener implements View.OnClickListener {

    final BroadcastContentView view;

    final ShopkeeperBroadcast.Content content;

    BroadcastSuitClickListener(BroadcastContentView v , ShopkeeperBroadcast.Content cnt) {
        view = v;
        content = cnt;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The analytics agent is told of the click before the collect toggle runs.
        VdsAgent.onClick(this, v);
        SuitCollectHelper.toggleSuitCollect(v, view.collectIcon, view.collectCount, content.suit, false);
    }
}
