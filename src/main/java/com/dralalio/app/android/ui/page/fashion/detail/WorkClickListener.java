/*
 * Reports the click to VdsAgent, then opens the work detail screen for the work's userId and
 * workId with 12 and the owning adapter's sourceTag.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSMediaGroup;
import com.dralalio.app.android.ui.page.stylist.StyWorkDetailActivity;

/**
 * 作品详情
 */
class WorkClickListener implements android.view.View.OnClickListener {
    final FashionDetailAdapter4 owner;
    final CYZSMediaGroup.Work work;

    WorkClickListener(FashionDetailAdapter4 owner, CYZSMediaGroup.Work work) {
        this.owner = owner;
        this.work = work;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Called before navigation, so the click is reported even if starting the activity fails.
        VdsAgent.onClick(this, view);
        StyWorkDetailActivity.startWithSource(owner.context, work.userId, work.workId, 12, owner.sourceTag);
    }
}
