/*
 * Reloads the topic on click: reports the click to VdsAgent, shows the loading indicator, then
 * calls loadTopic. No debounce base is used, so each click starts a load.
 */
package com.dralalio.app.android.ui.page.topic.detail;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class RefreshClickListener implements View.OnClickListener {
    final TopicDetailActivity activity;

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.activity.showLoading();
        this.activity.loadTopic();
    }

    RefreshClickListener(TopicDetailActivity activity) {
        this.activity = activity;
    }
}
