/*
 * Opens the work detail screen when a work card's cover is tapped, forwarding the user id and work
 * id along with the source position and label given to bind.
 */
package com.dralalio.app.android.ui.page.user.person.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.personal.PersonalContentDetailModel;
import com.dralalio.app.android.ui.page.stylist.StyWorkDetailActivity;

/**
 * Unlike the package's other click handlers, it implements View.OnClickListener directly rather
 * than extending DebouncedClickListener.
 */
class WorkCoverClickListener implements View.OnClickListener {
    final ContentWorkItemView workItemView;
    final PersonalContentDetailModel model;
    final int sourcePosition;
    final String source;

    WorkCoverClickListener(ContentWorkItemView workItemView, PersonalContentDetailModel model, int sourcePosition, String source) {
        this.workItemView = workItemView;
        this.model = model;
        this.sourcePosition = sourcePosition;
        this.source = source;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // VdsAgent.onClick receives the click before the detail screen is started.
        VdsAgent.onClick(this, v);

        StyWorkDetailActivity.startWithSource(workItemView.getContext(),
                model.userId, model.workId, sourcePosition, source);
    }
}
