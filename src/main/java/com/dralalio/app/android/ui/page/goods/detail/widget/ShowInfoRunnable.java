/*
 * Starts the time-limited countdown on the info layout for the given model when run, so that start
 * can be posted for later execution.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailInfoModel;

/**
 * 商品详情页面 开始Countdown
 */
class ShowInfoRunnable implements Runnable {
    final GoodsDetailInfoLay lay;

    final GoodsDetailInfoModel model;

    ShowInfoRunnable(GoodsDetailInfoLay lay,GoodsDetailInfoModel model) {
        this.lay = lay;
        this.model = model;
    }

    @Override
    public void run() {
        lay.startTimeLimitCountDown(model);
    }
}
