/*
 * Handles a debounced tap on a bottom-bar tab. It opens the tab's link through the deep-link
 * router with the bar's context, then logs click event 251 with the tab type as a string and an
 * empty third argument. The statistic uses the app-wide base context, not the bar's context.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.widget;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean.ShopKeeperTabModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

class TabClickListener extends DebouncedClickListener {

    final ShopKeeperBottomLay lay;

    final ShopKeeperTabModel model;

    TabClickListener(ShopKeeperBottomLay lay, ShopKeeperTabModel model) {
        this.lay = lay;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(model.tabLink,lay.context,true);
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(251,String.valueOf(model.type),"");
    }
}
