/*
 * Handles taps on the owner section's banner. It opens the banner link in the layout's context,
 * then logs two click events: one keyed by the advertisement id and one keyed by the banner id.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailOwnerInfoModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * banner点击事件
 */
class GoodsDetailBannerClickListener extends DebouncedClickListener {
    private final GoodsDetailOwnerLay lay;
    private final GoodsDetailOwnerInfoModel model;

    GoodsDetailBannerClickListener(GoodsDetailOwnerLay lay, GoodsDetailOwnerInfoModel model) {
        this.lay = lay;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        // model.banner is dereferenced with no check, so this listener must only be attached when
        // the model carries a banner.
        DeepLinkRouter.openUri(model.banner.getLink(), lay.context, true);
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(126, "0", model.banner.advertisementId);
        // bannerId is converted with String.valueOf, while advertisementId is passed as it is.
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(180, String.valueOf(model.banner.bannerId), "");
    }
}
