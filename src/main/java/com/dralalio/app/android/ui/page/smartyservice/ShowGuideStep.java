/*
 * Chat step that, when executed, shows the stored guide step with the activity as its argument; it
 * keeps no other state.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import com.dralalio.app.android.widget.guide.GuideStep;

class ShowGuideStep implements ChatStep {
    final SmartYChatActivity activity;
    final GuideStep guideStep;

    ShowGuideStep(final SmartYChatActivity parent, final GuideStep step) {
        activity = parent;
        guideStep = step;
    }

    @Override
    public void execute() {
        guideStep.show(activity);
    }


}
