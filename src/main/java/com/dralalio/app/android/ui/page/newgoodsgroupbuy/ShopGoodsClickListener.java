/*
 * Handles a debounced tap on a shop entry of a section by opening AllGoodsActivity for the entry's
 * userId, passed as a string, and then logging click event 208.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy;

import android.view.View;

import com.dralalio.app.android.bean.newgoodsgroupby.NGGBSectionDetailModel;
import com.dralalio.app.android.bean.newgoodsgroupby.NGGBSectionModel;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.user.shopkeeper.goods.AllGoodsActivity;

class ShopGoodsClickListener extends DebouncedClickListener {

    final NewGoodsGroupBuyActivity activity;
    final NGGBSectionDetailModel goodsModel;
    final NGGBSectionModel sectionModel;

    ShopGoodsClickListener(NewGoodsGroupBuyActivity activity, NGGBSectionDetailModel goodsModel, NGGBSectionModel sectionModel) {
        this.activity = activity;
        this.goodsModel = goodsModel;
        this.sectionModel = sectionModel;
    }

    @Override
    public void onDebouncedClick(View v) {
        AllGoodsActivity.start(activity, String.valueOf(goodsModel.userId));
        // Uses the same event and sectionId_itemId label format as GoodsClickListener, so shop and
        // goods taps in a section are logged alike.
        StatisticsController.getInstance(activity).statClickDefault(208, activity.activityId, sectionModel.sectionId + "_" + goodsModel.itemId);
    }
}
