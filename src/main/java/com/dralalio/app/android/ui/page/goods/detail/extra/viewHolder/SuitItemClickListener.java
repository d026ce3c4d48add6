/*
 * Opens the suit detail screen for one recommended suit on a debounced tap and then records a
 * click statistic. The suit is identified by a single key that SuitUtils.joinKey builds from the
 * model's suit id, user id, source type, source subtype and ydCustom field.
 */
package com.dralalio.app.android.ui.page.goods.detail.extra.viewHolder;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailSuitModel;
import com.dralalio.app.android.ui.page.suit.detail.DPYXNewDetailActivity;
import com.dralalio.app.android.utils.SuitUtils;

import java.util.ArrayList;

class SuitItemClickListener extends DebouncedClickListener {

    final GoodsDetailExtraRecommandSuitItemViewHolder holder;
    final GoodsDetailSuitModel model;

    SuitItemClickListener(GoodsDetailExtraRecommandSuitItemViewHolder holder, GoodsDetailSuitModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The detail activity takes a list of keys; here the list holds only this suit, and the
        // start index 0 selects that entry.
        ArrayList<String> keys = new ArrayList<>();
        keys.add(SuitUtils.joinKey(model.getSuitId(), model.getUserId(), model.sourceType, model.sourceSubType,
                model.ydCustom));
        DPYXNewDetailActivity.startSuitList(holder.mContext, keys, 0);
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(235, "6", "");
    }
}
