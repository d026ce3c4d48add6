/*
 * Handles a tap on the home guide's link. It opens guide.link, records the click for the guide and
 * marks the guide as visible on the owner.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import android.view.View;

import com.dralalio.app.android.bean.suithome.Guide;
import com.dralalio.app.android.controller.GuideController;
import com.dralalio.app.android.utils.DeepLinkRouter;

class GuideLinkClick implements View.OnClickListener {

    final HomeSuitTopLay owner;
    final Guide guide;

    GuideLinkClick(HomeSuitTopLay owner,Guide guide){
        this.owner = owner;
        this.guide = guide;
    }

    @Override
    public void onClick(View v) {
        DeepLinkRouter.openUri(guide.link, owner.context, true);
        GuideController.getInstance(owner.context).recordGuideClick(guide.guideId, 0, new GuideLinkCallback(this));
        // The guide layout is left showing here, whereas GuideClickListener hides it.
        owner.guideVisible = true;
    }
}
