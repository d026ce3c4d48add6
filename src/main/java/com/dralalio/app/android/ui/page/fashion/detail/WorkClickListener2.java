/*
 * Opens the stylist work detail screen for the clicked work, passing its user and work ids, source
 * 12 and the adapter's media id, after reporting the click to VdsAgent.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSMediaGroup;
import com.dralalio.app.android.ui.page.stylist.StyWorkDetailActivity;

class WorkClickListener2 implements View.OnClickListener {

    final FashionDetailAdapter2 adapter;
    final CYZSMediaGroup.Work work;

    WorkClickListener2(FashionDetailAdapter2 adapter, CYZSMediaGroup.Work work) {
        this.adapter = adapter;
        this.work = work;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The context and mediaId are read from the adapter at click time, not captured when the
        // listener is built.
        StyWorkDetailActivity.startWithSource(adapter.context, work.userId, work.workId ,12, adapter.mediaId);
    }
}
