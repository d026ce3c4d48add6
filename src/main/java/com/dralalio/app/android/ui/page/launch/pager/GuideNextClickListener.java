/*
 * Click handler for the guide's next button. It ends the guide by calling onBackPressed on the
 * activity it holds, after first passing the click to VdsAgent.onClick.
 */
package com.dralalio.app.android.ui.page.launch.pager;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class GuideNextClickListener implements View.OnClickListener {

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this,view);
        activity.onBackPressed();
    }

    GuideNextClickListener(GuideActivity activity) {
        this.activity = activity;
    }
    final GuideActivity activity;
}
