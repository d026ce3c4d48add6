/*
 * Opens the overseas-shopping promise link from the goods info model on a debounced tap, routing
 * it through the deep-link router with the info layout's context. The model is captured at
 * construction, so a new model needs a new listener.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailInfoModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

class OverseasPromiseClickListener extends DebouncedClickListener {
    final GoodsDetailInfoLay lay;
    final GoodsDetailInfoModel model;

    OverseasPromiseClickListener(GoodsDetailInfoLay lay, GoodsDetailInfoModel model) {
        this.lay = lay;
        this.model = model;
    }


    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(model.overseasShoppingPromiseLink, lay.context, true);
    }
}
