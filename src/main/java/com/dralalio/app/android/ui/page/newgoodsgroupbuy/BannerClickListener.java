/*
 * Handles a debounced tap on a section banner image. When the banner has a link, it routes to that
 * link and logs a click event under the activity id and the section id. An empty or null link does
 * nothing, so nothing is logged either.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.bean.newgoodsgroupby.NGGBSectionModel;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class BannerClickListener extends DebouncedClickListener {
    final NewGoodsGroupBuyActivity activity;
    final NGGBSectionModel section;


    BannerClickListener(NewGoodsGroupBuyActivity activity, NGGBSectionModel section) {
        this.activity = activity;
        this.section = section;
    }


    @Override
    public void onDebouncedClick(View v) {
        if (!TextUtils.isEmpty(section.banner.link)) {
            DeepLinkRouter.openUri(section.banner.link, activity, true);
            // The event label is the section id as a string, so section 12 gives "12".
            StatisticsController.getInstance(activity).statClickDefault(208, activity.activityId, "" + section.sectionId);
        }
    }
}
