/*
 * Checked-change listener for the show-more toggle that expands or collapses the description text
 * and passes the event on. It first reports the change to VdsAgent. It then sets the description's
 * max lines to 2147483646 when expanded or 4 when collapsed. Last, it calls the wrapped listener
 * with the cached toggle view rather than the button it received.
 */
package com.dralalio.app.android.ui.page.topic.detail.view;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.R;

final class ShowMoreCheckListener implements CompoundButton.OnCheckedChangeListener {
    final TopicDetailTopLayout layout;
    final CompoundButton.OnCheckedChangeListener listener;

    /**
     * description展开/收起监听
     *
     * @param button
     * @param isExpand describe show more is expanded
     */
    @Override
    @Instrumented
    public final void onCheckedChanged(CompoundButton button, boolean isExpand) {
        VdsAgent.onCheckedChanged(this, button, isExpand);
        ((TextView) this.layout.findViewCache(R.id.descriptionTextView)).setMaxLines(isExpand ? 2147483646 : 4);
        listener.onCheckedChanged((CheckBox) this.layout.findViewCache(R.id.showMoreImageView), isExpand);
    }

    ShowMoreCheckListener(TopicDetailTopLayout topicDetailTopLayout, CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.layout = topicDetailTopLayout;
        this.listener = onCheckedChangeListener;
    }
}
