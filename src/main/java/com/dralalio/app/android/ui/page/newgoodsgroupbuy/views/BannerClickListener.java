/*
 * Handles debounced taps on the combine view's banner. When the section's banner link is non-empty
 * it opens the link and records a click labelled with the section id. This matches the
 * last-position branch of ActivityCombineClickListener.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy.views;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.bean.newgoodsgroupby.NGGBSectionModel;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class BannerClickListener extends DebouncedClickListener {
    final NGGBActivityCombineView combineView;
    final NGGBSectionModel section;
    final String source;

    BannerClickListener(NGGBActivityCombineView activityCombineView, NGGBSectionModel section, String source) {
        this.combineView = activityCombineView;
        this.section = section;
        this.source = source;
    }

    @Override
    public void onDebouncedClick(View view) {
        // section.banner must be non-null; a null or empty link skips both navigation and the
        // statistic.
        if (!TextUtils.isEmpty(this.section.banner.link)) {
            DeepLinkRouter.openUri(this.section.banner.link, this.combineView.getContext(), true);
            // The label is the section id turned into a string, e.g. 12 becomes "12".
            StatisticsController.getInstance(this.combineView.getContext()).statClickDefault(208, this.source, this.section.sectionId + "");
        }

    }
}
