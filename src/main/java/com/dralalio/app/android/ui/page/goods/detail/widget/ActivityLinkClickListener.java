package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.click.SafeClickListener;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailActivityModel;
import com.dralalio.app.android.utils.UriRouter;

/**
 * 商品活动 点击事件 跳转
 */
class ActivityLinkClickListener extends SafeClickListener {
    final GoodsDetailActivityLay lay;
    final GoodsDetailActivityModel model;

    ActivityLinkClickListener(GoodsDetailActivityLay lay, GoodsDetailActivityModel model) {
        this.lay = lay;
        this.model = model;
    }

    @Override
    public void onSafeClick(View v) {
        // Routes to the model's link in the owning layout's context, then records the click under
        // statistics id 125.
        UriRouter.routeSimple(model.link, lay.context, true);
        StatisticsController.getInstance(AppContext.instance).recordClickLogged(125, "0", "0");
    }
}
