/*
 * Handles a tap on a forum banner: it opens the banner model's link through DeepLinkRouter using
 * the holder's context, and then logs the click with StatisticsController under id 267.
 */
package com.dralalio.app.android.ui.page.forum.home.vh;

import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.home.model.ForumBannerModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

class BannerClickListener extends DebouncedClickListener {

    final ForumBannerVH holder;
    final ForumBannerModel model;

    BannerClickListener(ForumBannerVH holder, ForumBannerModel model) {

        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The link opens before the click is logged. The stat label is "0_" followed by the banner
        // id, so banner 15 is logged as "0_15".
        DeepLinkRouter.openUri(model.getLink(), holder.mContext, true);

        //statColumnId=0
        StatisticsController.getInstance(holder.mContext)
                .statClickDefault(267, "0", "0_" + model.getBannerId());
    }
}
