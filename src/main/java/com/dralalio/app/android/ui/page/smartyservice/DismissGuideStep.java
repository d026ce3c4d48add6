/*
 * Chat step that dismisses the stored guide step when executed; the stored activity is kept but
 * never read.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import com.dralalio.app.android.widget.guide.GuideStep;

class DismissGuideStep implements ChatStep {
    final SmartYChatActivity activity;
    final GuideStep guideStep;

    DismissGuideStep(final SmartYChatActivity parent, final GuideStep step) {
        activity = parent;
        guideStep = step;
    }

    @Override
    public void execute() {
        guideStep.dismiss();
    }
}
