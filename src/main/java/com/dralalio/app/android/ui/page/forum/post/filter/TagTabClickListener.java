/*
 * Click on the tag tab. The click is first reported to VdsAgent, then the bottom layout switches
 * to tag mode.
 */
package com.dralalio.app.android.ui.page.forum.post.filter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class TagTabClickListener implements View.OnClickListener {

    final FilterBottomLayout layout;

    TagTabClickListener(FilterBottomLayout layout) {
        this.layout = layout;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        layout.setMode(EditMode.TAG);
    }
}
