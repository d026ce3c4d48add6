/*
 * Refreshes the goods detail screen's current fragment when a time-limited activity finishes, but
 * only when the layout's context is a GoodsDetailActivity; any other context makes it a no-op.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;

/**
 * 商品详情页面 限时活动 回调
 */
class ActivityFinishCallback implements SeckillFinishListener {

    final GoodsDetailInfoLay lay;


    ActivityFinishCallback(GoodsDetailInfoLay lay) {
        this.lay = lay;
    }

    @Override
    public void onFinished() {
        if (lay.context instanceof GoodsDetailActivity) {
            ((GoodsDetailActivity) lay.context).refreshCurrentFragment();
        }
    }
}
