/*
 * Handles a tap on the guide area. It opens the guide's link inside the app and reports the click
 * to GuideController with 0 as the second argument. It then marks the guide as handled on the
 * owning layout.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.suithome.Guide;
import com.dralalio.app.android.controller.GuideController;
import com.dralalio.app.android.utils.DeepLinkRouter;

class GuideLinkClickListener implements View.OnClickListener {

    final HomeSuitTopLay lay;
    final Guide guide;

    GuideLinkClickListener(HomeSuitTopLay lay, Guide guide) {
        this.lay = lay;
        this.guide = guide;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        DeepLinkRouter.openUri(guide.link, lay.context, true);
        GuideController.getInstance(lay.context).clickGuide(guide.guideId, 0, new GuideLinkCallback(this));
        // Unlike GuideCloseListener, this leaves guideLayout visible and only sets the flag.
        lay.guideHandled = true;
    }
}
