/*
 * Opens the work detail screen when a cover image is tapped, passing the work's user id and work
 * id along with source information.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.stylist.StyListWork;
import com.dralalio.app.android.ui.page.stylist.StyWorkDetailActivity;

class OpenWorkDetailClickListener implements View.OnClickListener {
    final StyMyWorkItemView itemView;
    final StyListWork work;
    final int position;
    final String pageTag;

    OpenWorkDetailClickListener(StyMyWorkItemView itemView, StyListWork work, int sourceType, String sourceSubType) {
        this.itemView = itemView;
        this.work = work;
        // The position field receives the sourceType argument and pageTag receives sourceSubType;
        // bindWork passes its own sourceType and sourceSubType here, and both go on to
        // startWithSource.
        this.position = sourceType;
        this.pageTag = sourceSubType;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StyWorkDetailActivity.startWithSource(itemView.getContext(), work.userId, work.workId, position, pageTag);
    }
}
