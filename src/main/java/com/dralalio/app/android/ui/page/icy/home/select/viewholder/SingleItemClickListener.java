/*
 * On a tap of a single-item card, opens the bound model's link through DeepLinkRouter with the
 * holder's context. It then records a click statistic for the holder's advertisementId under the
 * page name.
 */
package com.dralalio.app.android.ui.page.icy.home.select.viewholder;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectAdvItemModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

class SingleItemClickListener extends DebouncedClickListener {
    final ICYSelectSingleViewHolder holder;
    final ICYSelectAdvItemModel model;
    final String pageName;

    SingleItemClickListener(ICYSelectSingleViewHolder holder, ICYSelectAdvItemModel model, String pageName) {
        this.holder = holder;
        this.model = model;
        this.pageName = pageName;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(model.link, holder.mContext, true);
        // The statistic ID is read from holder.mData at tap time, while the link comes from the
        // model captured when the listener was built.
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(245, pageName, String.valueOf(holder.mData.advertisementId));
    }
}
