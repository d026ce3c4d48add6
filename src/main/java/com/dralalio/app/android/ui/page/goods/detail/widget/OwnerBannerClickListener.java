/*
 * Handles a debounced tap on the owner section's banner. It opens the banner link through the
 * deep-link router and logs two click statistics, one keyed by the advertisement id and one by the
 * banner id. The model's banner must not be null at tap time.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailOwnerInfoModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

class OwnerBannerClickListener extends DebouncedClickListener {

    final GoodsDetailOwnerLay lay;
    final GoodsDetailOwnerInfoModel model;

    OwnerBannerClickListener(GoodsDetailOwnerLay lay, GoodsDetailOwnerInfoModel model) {
        this.lay = lay;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(model.banner.getLink(), lay.context, true);
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(126, "0", model.banner.advertisementId);
        // bannerId is converted to text because the statistic takes string values.
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(180, String.valueOf(model.banner.bannerId), "");
    }
}
