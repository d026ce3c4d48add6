/*
 * Handles a tap on one ad image by routing the item's link through DeepLinkRouter and then passing
 * the item's list index to the adapter's click callback, if one is set. The index is the wrapped
 * value from binding, so it is below the list size.
 */
package com.dralalio.app.android.ui.page.icy.home.select.viewholder;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectAdvItemModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * ICY - 推荐 - 广告 - 二级ViewHolder - ClickListener
 */
class ICYSelectAdvClickListener extends DebouncedClickListener {

    final ICYSelectAdvViewHolder holder;
    final ICYSelectAdvItemModel model;
    final int position;

    ICYSelectAdvClickListener(ICYSelectAdvViewHolder holder, ICYSelectAdvItemModel model, int position) {
        this.holder = holder;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        //点击处理
        DeepLinkRouter.openUri(model.link, holder.mContext, true);
        // The callback is optional; without it only navigation happens.
        if (holder.adapter.clickListener != null) {
            holder.adapter.clickListener.onResult(position);
        }
    }

}
