/*
 * Handles taps on an NGGBPersonalityRecommendView. The position indexes section.list directly: the
 * matching detail's goods page is opened with a single goods key, and a click labelled with the
 * section and item ids is recorded. It has no banner branch, so the view's adapter positions must
 * line up with section.list.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy.views;

import android.view.View;

import com.dralalio.app.android.bean.newgoodsgroupby.NGGBSectionDetailModel;
import com.dralalio.app.android.bean.newgoodsgroupby.NGGBSectionModel;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.adapter.base.OnItemClickListener;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.utils.GoodsKeyBuilder;

import java.util.ArrayList;

class PersonalityClickListener implements OnItemClickListener {
    final NGGBPersonalityRecommendView personalityView;
    final NGGBSectionModel section;

    final String source;

    PersonalityClickListener(NGGBPersonalityRecommendView personalityView, NGGBSectionModel section, String source) {
        this.personalityView = personalityView;
        this.section = section;
        this.source = source;
    }

    @Override
    public void onItemClick(View view, int position) {
        // A position outside section.list throws IndexOutOfBoundsException.
        NGGBSectionDetailModel sectionDetail = this.section.list.get(position);
        ArrayList<String> goods = new ArrayList<>();
        // The key is built the same way as in ActivityCombineClickListener: goods id, source and
        // the detail's ydCustom value.
        goods.add(GoodsKeyBuilder.joinKey(sectionDetail.goodsId, 35, this.source, sectionDetail.ydCustom));
        GoodsDetailActivity.start(this.personalityView.getContext(), 0, goods);
        // The label joins both ids with an underscore, e.g. section 12 and item 7 give "12_7".
        StatisticsController.getInstance(this.personalityView.getContext()).statClickDefault(208, this.source, this.section.sectionId + "_" + sectionDetail.itemId);
    }
}
