/*
 * Click handler that reports the click through the VdsAgent SDK and then switches the
 * FilterBottomLayout it was built with into filter editing mode.
 */
package com.dralalio.app.android.ui.page.forum.post.filter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class FilterClickListener implements View.OnClickListener {
    final FilterBottomLayout layout;

    FilterClickListener(FilterBottomLayout layout) {
        this.layout = layout;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        this.layout.setMode(EditMode.FILTER);
    }
}
