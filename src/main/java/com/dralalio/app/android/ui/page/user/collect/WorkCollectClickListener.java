/*
 * Handles a tap on a work's follow control by reporting the click to the analytics agent and then
 * asking the row item to toggle following for that work.
 */
package com.dralalio.app.android.ui.page.user.collect;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.stylist.StyListWork;

class WorkCollectClickListener implements View.OnClickListener {
    final CollectWorkItem workItem;
    final StyListWork work;

    WorkCollectClickListener(CollectWorkItem workItem, StyListWork work) {
        this.workItem = workItem;
        this.work = work;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // 关注|取关
        workItem.toggleFollow(work);
    }
}
