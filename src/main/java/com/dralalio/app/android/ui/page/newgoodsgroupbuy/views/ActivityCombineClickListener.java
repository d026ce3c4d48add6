/*
 * Handles taps on the items of an NGGBActivityCombineView. The last position in the view's
 * sectionDetails list stands for the banner: it opens the section's banner link and records a
 * click with the section id. Any other position opens the goods detail page for the detail at that
 * index and records a click labelled with the section and item ids. The list is read from the view
 * when the tap happens, so positions must match what the view holds at that moment.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy.views;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.bean.newgoodsgroupby.NGGBSectionDetailModel;
import com.dralalio.app.android.bean.newgoodsgroupby.NGGBSectionModel;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.adapter.base.OnItemClickListener;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.GoodsKeyBuilder;

import java.util.ArrayList;

class ActivityCombineClickListener implements OnItemClickListener {
    final NGGBActivityCombineView combineView;
    final NGGBSectionModel section;

    final String source;

    ActivityCombineClickListener(NGGBActivityCombineView combineView, NGGBSectionModel section, String source) {
        this.combineView = combineView;
        this.section = section;
        this.source = source;
    }

    @Override
    public void onItemClick(View view, int position) {
        // the last item is the banner entry
        if (position == this.combineView.sectionDetails.size() - 1) {
            // A null or empty link does nothing: no navigation and no statistic.
            if (!TextUtils.isEmpty(this.section.banner.link)) {
                DeepLinkRouter.openUri(this.section.banner.link, this.combineView.getContext(), true);
                // The label is the section id turned into a string, e.g. section 12 gives "12".
                StatisticsController.getInstance(this.combineView.getContext()).statClickDefault(208, this.source, this.section.sectionId + "");
            }
        } else {
            // Any position other than the last indexes sectionDetails directly, so position 0 is
            // the first goods detail.
            NGGBSectionDetailModel sectionDetail = this.combineView.sectionDetails.get(position);
            ArrayList<String> goods = new ArrayList<>();
            // The list passed to the detail page holds exactly one key, built from this detail's
            // goods id, the source and its ydCustom value.
            goods.add(GoodsKeyBuilder.joinKey(sectionDetail.goodsId, 35, this.source, sectionDetail.ydCustom));
            GoodsDetailActivity.start(this.combineView.getContext(), 0, goods);
            // The label joins both ids with an underscore, e.g. section 12 and item 7 give "12_7".
            StatisticsController.getInstance(this.combineView.getContext()).statClickDefault(208, this.source, this.section.sectionId + "_" + sectionDetail.itemId);
        }

    }
}
