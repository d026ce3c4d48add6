/*
 * Handles a debounced tap on a goods entry of a section by opening the goods detail screen for
 * that one item and then logging a click statistic. The goods and section models are fixed at
 * construction, so each bound entry needs its own instance.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy;

import android.view.View;

import com.dralalio.app.android.bean.newgoodsgroupby.NGGBSectionDetailModel;
import com.dralalio.app.android.bean.newgoodsgroupby.NGGBSectionModel;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.utils.GoodsKeyBuilder;

import java.util.ArrayList;

class GoodsClickListener extends DebouncedClickListener {

    final NewGoodsGroupBuyActivity activity;
    final NGGBSectionDetailModel goodsModel;
    final NGGBSectionModel sectionModel;

    GoodsClickListener(NewGoodsGroupBuyActivity activity, NGGBSectionDetailModel goodsModel, NGGBSectionModel sectionModel) {
        this.activity = activity;
        this.goodsModel = goodsModel;
        this.sectionModel = sectionModel;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The detail screen takes a list of keys plus an index, so a one-element list with index 0
        // shows just this item; the key joins goodsId, the constant 35, the activity's activityId
        // and ydCustom.
        ArrayList<String> list = new ArrayList<>();
        list.add(GoodsKeyBuilder.joinKey(goodsModel.goodsId, 35, activity.activityId, goodsModel.ydCustom));
        GoodsDetailActivity.start(activity, 0, list);
        // The label joins sectionId and itemId with an underscore, e.g. section 3 and item 17 give
        // "3_17".
        StatisticsController.getInstance(activity).statClickDefault(208, activity.activityId, sectionModel.sectionId + "_" + goodsModel.itemId);
    }
}
