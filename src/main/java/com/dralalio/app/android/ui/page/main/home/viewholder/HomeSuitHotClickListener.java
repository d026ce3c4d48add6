/*
 * Opens the hot entry's link when onDebouncedClick fires and records a default click statistic
 * with fixed arguments, using the application base context rather than the holder's.
 */
package com.dralalio.app.android.ui.page.main.home.viewholder;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class HomeSuitHotClickListener extends DebouncedClickListener {
    final HomeSuitHotVH hotVH;

    HomeSuitHotClickListener(HomeSuitHotVH hotVH)
    {
        this.hotVH = hotVH;
    }

    @Override
    public void onDebouncedClick(View view)
    {
        // The statistic is sent after navigation whatever the link's value.
        DeepLinkRouter.openUri(hotVH.mData.link, hotVH.mContext, true);
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(262, "4", "");
    }
}
