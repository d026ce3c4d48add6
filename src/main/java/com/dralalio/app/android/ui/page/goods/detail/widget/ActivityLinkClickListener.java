/*
 * Opens the activity model's link through DeepLinkRouter on a debounced click, using the activity
 * layout's context, then records a click statistic with fixed arguments.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailActivityModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * 商品活动 点击事件 跳转
 */
class ActivityLinkClickListener extends DebouncedClickListener {
    final GoodsDetailActivityLay lay;
    final GoodsDetailActivityModel model;

    ActivityLinkClickListener(GoodsDetailActivityLay lay, GoodsDetailActivityModel model) {
        this.lay = lay;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Navigation is requested before the click is counted; routing uses the layout's context,
        // while the statistic below goes through the app-wide base context.
        DeepLinkRouter.openUri(model.link, lay.context, true);
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(125, "0", "0");
    }
}
