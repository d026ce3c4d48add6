/*
 * Handles debounced clicks on the tomorrow panel. When the panel's model has a non-empty link, it
 * opens that link through the deep-link router and records a click statistic. Otherwise it
 * launches WhatToWearActivity.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.tomorrow.WhatToWearActivity;
import com.dralalio.app.android.utils.DeepLinkRouter;

class HomeSuitTomorrowClickListener extends DebouncedClickListener
{
    final HomeSuitTopTomorrowLay lay;

    HomeSuitTomorrowClickListener(HomeSuitTopTomorrowLay tomorrowLay)
    {
        lay = tomorrowLay;
    }

    @Override
    public void onDebouncedClick(View view)
    {
        // A null model, or a null or empty link, falls through to the default screen, so every
        // click leads somewhere.
        if ((lay.model != null) && (!TextUtils.isEmpty(lay.model.link)))
        {
            DeepLinkRouter.openUri(lay.model.link, lay.activity, true);
            // Sent only on the link path, after the link is opened, with event code 253, the
            // description id as text and an empty extra argument.
            StatisticsController.getInstance(AppContext.baseContext).statClickDefault(253, String.valueOf(lay.model.descId), "");
        }
        else
            WhatToWearActivity.launch(lay.activity);
    }
}
