/*
 * Opens the goods detail page for one section goods on a debounced tap and logs the click. The
 * detail page receives a one-element list of goods keys built from the goods id, the fixed value
 * 35, the activity's id and the goods' ydCustom field.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy;

import android.view.View;

import com.dralalio.app.android.bean.newgoodsgroupby.NGGBSectionDetailModel;
import com.dralalio.app.android.bean.newgoodsgroupby.NGGBSectionModel;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.utils.GoodsKeyBuilder;

import java.util.ArrayList;

class NewGoodsGroupBuyGoodsListener extends DebouncedClickListener {
    final NGGBSectionDetailModel goodsModel;
    final NGGBSectionModel sectionModel;
    final NewGoodsGroupBuyActivity activity;

    NewGoodsGroupBuyGoodsListener(NewGoodsGroupBuyActivity activity, NGGBSectionDetailModel goodsModel, NGGBSectionModel sectionModel) {
        this.activity = activity;
        this.goodsModel = goodsModel;
        this.sectionModel = sectionModel;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The detail page takes a list of keys, so the single key is wrapped in a new list.
        ArrayList<String> list = new ArrayList<>();
        list.add(GoodsKeyBuilder.joinKey(
                goodsModel.goodsId,
                35,
                activity.activityId,
                goodsModel.ydCustom));
        // The page is started for a result on the activity with request code 0, so the activity
        // receives the result.
        GoodsDetailActivity.startForResult(activity, 0, list);
        // The label is section id and item id joined by an underscore, e.g. "7_15".
        StatisticsController.getInstance(activity).statClickDefault(208, activity.activityId,
                sectionModel.sectionId + "_" + goodsModel.itemId);
    }
}
