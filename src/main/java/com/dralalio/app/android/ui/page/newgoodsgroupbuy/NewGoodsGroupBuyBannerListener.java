/*
 * Handles debounced taps on a section banner: when the banner has a link, it opens the link
 * through the deep-link router and logs a click labelled with the section id.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.bean.newgoodsgroupby.NGGBSectionModel;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.utils.DeepLinkRouter;

class NewGoodsGroupBuyBannerListener extends DebouncedClickListener {
    final NewGoodsGroupBuyActivity activity;
    final NGGBSectionModel sectionModel;

    NewGoodsGroupBuyBannerListener(NewGoodsGroupBuyActivity activity, NGGBSectionModel sectionModel) {
        this.activity = activity;
        this.sectionModel = sectionModel;
    }

    @Override
    public void onDebouncedClick(View v) {
        // A null or empty link makes the tap do nothing, and no statistic is recorded either.
        if (!TextUtils.isEmpty(sectionModel.banner.link)) {
            DeepLinkRouter.openUri(sectionModel.banner.link, activity, true);
            // Appending "" turns the section id into its string form for the label.
            StatisticsController.getInstance(activity).statClickDefault(208, activity.activityId, sectionModel.sectionId + "");
        }
    }
}
