package com.dralalio.app.android.ui.page.icy.home.select.viewholder;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.callback.SafeClickListener;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectAdvItemModel;
import com.dralalio.app.android.utils.UriRouter;

/**
 * Opens the link first, then logs the click. The logged id comes from holder.mData at click time,
 * not from the model captured here.
 */
class SingleItemClickListener extends SafeClickListener {
    final ICYSelectSingleViewHolder holder;
    final ICYSelectAdvItemModel model;
    final String pageName;

    SingleItemClickListener(ICYSelectSingleViewHolder holder, ICYSelectAdvItemModel model, String pageName) {
        this.holder = holder;
        this.model = model;
        this.pageName = pageName;
    }

    @Override
    public void onSafeClick(View v) {
        UriRouter.routeSimple(model.link, holder.mContext, true);
        StatisticsController.getInstance(AppContext.instance).recordClickLogged(245, pageName, String.valueOf(holder.mData.advertisementId));
    }
}
