/*
 * On a tap of a single-product ad, opens the model's link and then records a click statistic with
 * code 245 and statTag. Navigation starts before the statistic is sent.
 */
package com.dralalio.app.android.ui.page.icy.home.select.viewholder;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectAdvItemModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * ICY - 推荐 - 单品 - 二级ViewHolder - ClickListener
 */
class ICYSelectSingleClickListener extends DebouncedClickListener {

    final ICYSelectSingleViewHolder holder;
    final ICYSelectAdvItemModel model;
    final String statTag;

    ICYSelectSingleClickListener(ICYSelectSingleViewHolder holder, ICYSelectAdvItemModel model, String statTag) {
        this.holder = holder;
        this.model = model;
        this.statTag = statTag;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The link comes from the model captured when the listener was made, while the reported
        // advertisementId is read from holder.mData at tap time.
        DeepLinkRouter.openUri(model.link, holder.mContext, true);
        //统计点击
        StatisticsController
                .getInstance(AppContext.baseContext)
                .statClickDefault(245,
                        statTag,
                        String.valueOf(holder.mData.advertisementId));
    }

}
