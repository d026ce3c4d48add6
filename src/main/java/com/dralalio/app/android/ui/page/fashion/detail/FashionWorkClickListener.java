/*
 * Opens a stylist work's detail page on click, passing the work's user and work ids from the
 * adapter's context.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSMediaGroup;
import com.dralalio.app.android.ui.page.stylist.StyWorkDetailActivity;

class FashionWorkClickListener implements View.OnClickListener {
    final FashionDetailAdapter host;
    final CYZSMediaGroup.Work work;

    FashionWorkClickListener(FashionDetailAdapter host, CYZSMediaGroup.Work work) {
        this.host = host;
        this.work = work;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The constant 12 and host.sourceTag travel with the ids, the same pair the goods and suit
        // listeners here use when building keys; VdsAgent gets the click first.
        StyWorkDetailActivity.startWithSource(host.context, work.userId, work.workId, 12, host.sourceTag);
    }
}
