/*
 * Closes the home guide on tap. It hides guideLayout on the owning HomeSuitTopLay and reports the
 * guide to GuideController with 1 as the second argument, where GuideLinkClickListener sends 0.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.suithome.Guide;
import com.dralalio.app.android.controller.GuideController;

class GuideCloseListener implements View.OnClickListener {

    final HomeSuitTopLay lay;
    final Guide guide;

    GuideCloseListener(HomeSuitTopLay lay, Guide guide) {
        this.lay = lay;
        this.guide = guide;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The guide is hidden before the report is sent, so it disappears whatever the request
        // returns. guideHandled is left as it was.
        lay.guideLayout.setVisibility(View.GONE);
        GuideController.getInstance(lay.context).clickGuide(guide.guideId, 1, new GuideCloseCallback(this));
    }
}
