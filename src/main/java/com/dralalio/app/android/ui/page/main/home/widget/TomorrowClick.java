/*
 * Click handler for the "what to wear tomorrow" card. It opens the model's link when there is one
 * and otherwise falls back to WhatToWearActivity.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.tomorrow.WhatToWearActivity;
import com.dralalio.app.android.utils.DeepLinkRouter;

class TomorrowClick extends DebouncedClickListener {

    final HomeSuitTopTomorrowLay owner;

    TomorrowClick(HomeSuitTopTomorrowLay owner){
        this.owner = owner;
    }

    @Override
    public void onDebouncedClick(View v) {
        // A null model (for example before weather has loaded) and an empty link both take the
        // fallback page.
        if (owner.model == null || TextUtils.isEmpty(owner.model.link)) {
            WhatToWearActivity.start(owner.activity);
        } else {
            DeepLinkRouter.openUri(owner.model.link, owner.activity, true);
            // The stat is only recorded on the link path; a descId of 7 is sent as "7".
            StatisticsController.getInstance(AppContext.baseContext).statClickDefault(253, String.valueOf(owner.model.descId), "");
        }
    }
}
