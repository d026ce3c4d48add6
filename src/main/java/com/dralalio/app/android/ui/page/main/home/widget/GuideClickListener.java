/*
 * Handles a tap on the home guide's dismiss control. It hides the guide layout at once, then
 * reports the click for the guide's id.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import android.view.View;

import com.dralalio.app.android.bean.suithome.Guide;
import com.dralalio.app.android.controller.GuideController;

class GuideClickListener implements View.OnClickListener {

    final HomeSuitTopLay owner;
    final Guide guide;

    GuideClickListener(HomeSuitTopLay owner,Guide guide){
        this.owner = owner;
        this.guide = guide;
    }

    /**
     * Unlike the debounced listeners, this is a plain View.OnClickListener.
     */
    @Override
    public void onClick(View v) {
        owner.guideLay.setVisibility(View.GONE);
        // The second argument is 1 here and 0 in GuideLinkClick, which tells a dismissal apart
        // from following the link.
        GuideController.getInstance(owner.context).recordGuideClick(guide.guideId, 1, new GuideStatCallback(this));
    }


}
