/*
 * Handles a debounced tap on the jump bar of NGGBActivityCombineView by opening the section's
 * banner link through DeepLinkRouter and then recording a click statistic keyed by the page tag
 * and section id.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy.views;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.bean.newgoodsgroupby.NGGBSectionModel;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * NGGBActivityCombineView跳转条点击
 */
class CombineBannerClickListener extends DebouncedClickListener {

    final NGGBActivityCombineView combineView;
    final NGGBSectionModel section;
    final String pageTag;

    CombineBannerClickListener(NGGBActivityCombineView combineView, NGGBSectionModel section, String pageTag) {
        this.combineView = combineView;
        this.section = section;
        this.pageTag = pageTag;
    }

    @Override
    public void onDebouncedClick(View v) {
        // A null or empty link makes the tap do nothing, so neither navigation nor the statistic
        // happens.
        if (!TextUtils.isEmpty(section.banner.link)) {
            DeepLinkRouter.openUri(section.banner.link, combineView.getContext(), true);
            // Only the section id is logged; the "" + turns it into the string label.
            StatisticsController.getInstance(combineView.getContext()).statClickDefault(208, pageTag, "" + section.sectionId);
        }
    }
}
