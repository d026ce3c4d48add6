/*
 * Opens goods detail for a tapped item in a single-goods section and logs the click. The position
 * indexes the section's list directly, so it must fall within that list.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy;

import android.view.View;

import com.dralalio.app.android.bean.newgoodsgroupby.NGGBSectionDetailModel;
import com.dralalio.app.android.bean.newgoodsgroupby.NGGBSectionModel;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.adapter.base.OnItemClickListener;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.utils.GoodsKeyBuilder;

import java.util.ArrayList;

class SectionItemClickListener implements OnItemClickListener {
    final NewGoodsGroupBuyActivity activity;
    final NGGBSectionModel infoModel;


    SectionItemClickListener(NewGoodsGroupBuyActivity activity, NGGBSectionModel infoModel) {
        this.activity = activity;
        this.infoModel = infoModel;
    }


    @Override
    public void onItemClick(View v, int position) {
        NGGBSectionDetailModel sectionDetail = infoModel.list.get(position);
        ArrayList<String> goodsKey = new ArrayList<>();
        // Builds one key from goodsId, the fixed value 35, activityId and ydCustom. The list holds
        // only this key, and start receives index 0 into it.
        goodsKey.add(GoodsKeyBuilder.joinKey(sectionDetail.goodsId,
                35, activity.activityId, sectionDetail.ydCustom));
        GoodsDetailActivity.start(activity, 0, goodsKey);
        // The label joins the section id and item id with an underscore, so section 12 and item 7
        // give "12_7". This uses the same event id, 208, as banner clicks.
        StatisticsController.getInstance(activity).statClickDefault(208, activity.activityId, "" + infoModel.sectionId +
                '_' + sectionDetail.itemId);
    }
}
