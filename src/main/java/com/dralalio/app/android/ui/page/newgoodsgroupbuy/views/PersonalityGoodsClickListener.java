/*
 * Handles goods taps in NGGBPersonalityRecommendView. The tapped entry of the section's list opens
 * the goods detail page, and the click is then logged with a section and item id label under the
 * page tag.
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

/**
 * NGGBPersonalityRecommendView商品点击
 */
class PersonalityGoodsClickListener implements OnItemClickListener {

    final NGGBPersonalityRecommendView recommendView;
    final NGGBSectionModel section;
    final String pageTag;

    PersonalityGoodsClickListener(NGGBPersonalityRecommendView recommendView, NGGBSectionModel section, String pageTag) {
        this.recommendView = recommendView;
        this.section = section;
        this.pageTag = pageTag;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes section.list directly. Unlike the combine listener, there is no
        // jump bar slot, so every position is treated as goods.
        NGGBSectionDetailModel model = section.list.get(position);
        ArrayList<String> keys = new ArrayList<>();
        // A list holding one key is built from the goods id, the page tag and ydCustom. It is then
        // passed to the detail page with request code 0.
        keys.add(GoodsKeyBuilder.joinKey(model.goodsId, 35, pageTag, model.ydCustom));
        GoodsDetailActivity.startForResult(recommendView.getContext(), 0, keys);

        // The statistic is recorded after navigation starts. For section 7, item 3 the label is
        // "7_3".
        StatisticsController.getInstance(recommendView.getContext()).statClickDefault(208, pageTag, section.sectionId + "_" + model.itemId);
    }
}
