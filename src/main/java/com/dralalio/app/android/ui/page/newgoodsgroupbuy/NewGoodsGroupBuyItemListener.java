/*
 * Item click handler for a section's goods list. It looks up the tapped goods by adapter position,
 * opens its detail page with a single goods key, and logs the click under the section and item
 * ids.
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

class NewGoodsGroupBuyItemListener implements OnItemClickListener {
    final NewGoodsGroupBuyActivity activity;
    final NGGBSectionModel sectionModel;

    NewGoodsGroupBuyItemListener(NewGoodsGroupBuyActivity activity, NGGBSectionModel sectionModel) {
        this.activity = activity;
        this.sectionModel = sectionModel;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // position must be a valid index into sectionModel.list; an out-of-range value makes
        // List.get throw.
        NGGBSectionDetailModel goodsModel = sectionModel.list.get(position);
        ArrayList<String> list = new ArrayList<>();
        // The key parts come in the same order as in the single-goods listener: goods id, 35,
        // activity id, then the custom field.
        list.add(GoodsKeyBuilder.joinKey(
                goodsModel.goodsId,
                35,
                activity.activityId,
                goodsModel.ydCustom));
        GoodsDetailActivity.startForResult(activity, 0, list);
        // The label is "sectionId_itemId", so section 3 and item 12 give "3_12".
        StatisticsController.getInstance(activity).statClickDefault(208, activity.activityId,
                sectionModel.sectionId + "_" + goodsModel.itemId);
    }
}
