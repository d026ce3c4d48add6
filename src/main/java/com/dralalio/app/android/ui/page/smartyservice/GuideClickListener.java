/*
 * Click listener that closes a guide: each click is first reported to VdsAgent, as onClick is
 * marked @Instrumented, and then the stored guide step is dismissed.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.widget.guide.GuideStep;

class GuideClickListener implements View.OnClickListener {
    final SmartYChatActivity activity;
    final GuideStep guideStep;

    GuideClickListener(final SmartYChatActivity parent, final GuideStep guide) {
        activity = parent;
        guideStep = guide;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        guideStep.dismiss();
    }
}
