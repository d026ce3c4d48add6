/*
 * Asks the hosting goods detail screen to refresh its current fragment when a flash-sale countdown
 * reports that it has finished.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;

class DetailActivitySeckillEndListener implements SeckillFinishListener {
    final GoodsDetailInfoLay lay;

    DetailActivitySeckillEndListener(GoodsDetailInfoLay lay) {
        this.lay = lay;
    }

    @Override
    public void onFinished() {
        // This acts only when the layout's context is that detail activity; under any other host
        // the callback does nothing.
        if (lay.context instanceof GoodsDetailActivity) {
            ((GoodsDetailActivity) lay.context).refreshCurrentFragment();
        }
    }
}
