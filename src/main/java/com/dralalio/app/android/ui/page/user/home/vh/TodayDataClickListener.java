/*
 * Opens the today's-data web page, whose address comes from the shopkeeper row's model.
 */
package com.dralalio.app.android.ui.page.user.home.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.user.home.model.MinePageAdapterModel;
import com.dralalio.app.android.ui.page.web.CyzsWebActivity;

/**
 * 今日数据点击事件
 */

class TodayDataClickListener extends DebouncedClickListener {

    final ShopkeeperVH holder;
    final MinePageAdapterModel.ShopkeeperVHModel model;

    TodayDataClickListener(ShopkeeperVH vh, MinePageAdapterModel.ShopkeeperVHModel model) {
        this.holder = vh;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {


        // todayDataLink is read from the model captured at construction and passed unchanged to
        // CyzsWebActivity.
        CyzsWebActivity.start(holder.mContext, model.todayDataLink);
    }

}
