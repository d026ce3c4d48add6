/*
 * Opens the work detail screen for the work bound to a StyListPopularWorkItem, and does nothing
 * while no work is bound.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.ui.page.stylist.StyWorkDetailActivity;

class PopularItemDetailClickListener implements View.OnClickListener {
    final StyListPopularWorkItem item;

    PopularItemDetailClickListener(StyListPopularWorkItem item) {
        this.item = item;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (item.work != null) {
            // A positive sourceType passes the source type and subtype along; 0 or below uses the
            // plain start, so a sourceType of 0 opens the detail with only the user id and work
            // id.
            if (item.sourceType > 0) {
                StyWorkDetailActivity.startWithSource(item.getContext(), item
                        .work.userId, item.work.workId, item.sourceType,
                        item.sourceSubType);
            } else {
                StyWorkDetailActivity.start(item.getContext(),
                        item.work.userId, item.work.workId);
            }
        }
    }
}
