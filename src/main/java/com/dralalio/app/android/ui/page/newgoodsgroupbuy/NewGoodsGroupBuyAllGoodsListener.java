/*
 * On a debounced tap on a goods entry, opens the all-goods page for that goods' user and records a
 * click statistic, using the activity, section and goods models fixed at construction.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy;

import android.view.View;

import com.dralalio.app.android.bean.newgoodsgroupby.NGGBSectionDetailModel;
import com.dralalio.app.android.bean.newgoodsgroupby.NGGBSectionModel;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.page.user.shopkeeper.goods.AllGoodsActivity;

class NewGoodsGroupBuyAllGoodsListener extends DebouncedClickListener {
    final NGGBSectionDetailModel goodsModel;
    final NGGBSectionModel sectionModel;
    final NewGoodsGroupBuyActivity activity;

    NewGoodsGroupBuyAllGoodsListener(NewGoodsGroupBuyActivity activity, NGGBSectionDetailModel goodsModel, NGGBSectionModel sectionModel) {
        this.activity = activity;
        this.goodsModel = goodsModel;
        this.sectionModel = sectionModel;
    }

    @Override
    public void onDebouncedClick(View v) {
        // String.valueOf turns the numeric user id into text, so an id of 42 is passed as "42".
        AllGoodsActivity.start(activity, String.valueOf(goodsModel.userId));
        // The statistic label joins section id and item id with an underscore, so section 7 and
        // item 15 give "7_15".
        StatisticsController.getInstance(activity).statClickDefault(208, activity.activityId,
                sectionModel.sectionId + "_" + goodsModel.itemId);
    }
}
