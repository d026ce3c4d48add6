/*
 * Switches tabs when a compound button toggles: checked selects tab 0 and unchecked selects tab 1.
 * The loading indicator is shown before the switch, and the change is reported to VdsAgent.
 */
package com.dralalio.app.android.ui.page.topic.detail;

import android.widget.CompoundButton;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ModeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final TopicDetailActivity activity;

    @Override
    @Instrumented
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        VdsAgent.onCheckedChanged(this, button, isChecked);
        this.activity.showLoading();
        this.activity.selectTab(isChecked ? 0 : 1);
    }

    ModeCheckedListener(TopicDetailActivity activity) {
        this.activity = activity;
    }
}
