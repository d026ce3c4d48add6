/*
 * GuideActionCallback version of the suit guide toggle. If the owner says the collocation guide
 * should be shown, the guide is hidden; otherwise it is refreshed.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.StatisticsController;

class SuitGuideToggleCallback implements GuideActionCallback {

    final HomeSuitGuideLay owner;

    SuitGuideToggleCallback(HomeSuitGuideLay owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.shouldShowCollocationGuide()) {
            owner.hideGuide(false);
        } else {
            owner.refreshGuide();
        }
        // The second argument "2" tells this path apart from SuitGuideToggleClick, which sends
        // "1".
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(263, "2", "2");
    }
}
