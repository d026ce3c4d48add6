/*
 * Handles a tap on a recommended suit item by joining the model's suit id, user id, source type,
 * source sub-type and ydCustom into one key, opening DPYXNewDetailActivity with that key and then
 * recording a click statistic; the holder only supplies the context.
 */
package com.dralalio.app.android.ui.page.goods.detail.extra.viewHolder;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailSuitModel;
import com.dralalio.app.android.ui.page.suit.detail.DPYXNewDetailActivity;
import com.dralalio.app.android.utils.SuitUtils;

import java.util.ArrayList;

class GoodsDetailSuitClickListener extends DebouncedClickListener{
    final GoodsDetailExtraRecommandSuitItemViewHolder holder;
    final GoodsDetailSuitModel model;

    GoodsDetailSuitClickListener(GoodsDetailExtraRecommandSuitItemViewHolder holder,GoodsDetailSuitModel model){
        this.holder=holder;
        this.model=model;
    }
    @Override
    public void onDebouncedClick(View v) {
        // A list is built for a single suit because startSuitList takes an ArrayList of keys.
        ArrayList<String> suitIds=new ArrayList<String>();
        suitIds.add(SuitUtils.joinKey(model.getSuitId(),model.getUserId(),model.sourceType,model.sourceSubType,model.ydCustom));
        DPYXNewDetailActivity.startSuitList(holder.mContext,suitIds,0);
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(235, "6", "");
    }
}
