/*
 * Wraps a call to the info layout's startTimeLimitCountDown as a Runnable, so the call can run
 * later with the model captured at construction.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailInfoModel;

class DetailInfoRefreshTask implements Runnable {
    final GoodsDetailInfoLay lay;
    final GoodsDetailInfoModel model;

    DetailInfoRefreshTask(GoodsDetailInfoLay lay, GoodsDetailInfoModel model) {
        this.lay = lay;
        this.model = model;
    }


    @Override
    public void run() {
        lay.startTimeLimitCountDown(model);
    }
}
