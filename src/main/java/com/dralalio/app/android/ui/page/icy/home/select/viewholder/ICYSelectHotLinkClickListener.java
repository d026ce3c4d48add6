/*
 * Opens the deep link of a hot-zone ad with the holder's context when the view is tapped. No
 * statistic is sent here; hot-zone click statistics go through ICYSelectHotLinkStatListener.
 */
package com.dralalio.app.android.ui.page.icy.home.select.viewholder;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectAdvItemModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * ICY - 推荐 - 热区广告 - 二级ViewHolder - ClickListener
 */
class ICYSelectHotLinkClickListener extends DebouncedClickListener {

    final ICYSelectHotLinkViewHolder holder;
    final ICYSelectAdvItemModel model;

    ICYSelectHotLinkClickListener(ICYSelectHotLinkViewHolder holder, ICYSelectAdvItemModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(model.link, holder.mContext, true);
    }

}
