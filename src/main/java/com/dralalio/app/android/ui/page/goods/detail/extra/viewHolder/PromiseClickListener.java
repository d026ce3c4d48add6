/*
 * Opens the platform's promise web page in CyzsWebActivity on a debounced tap; unlike the
 * future-promise listener, it records no statistic.
 */
package com.dralalio.app.android.ui.page.goods.detail.extra.viewHolder;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.web.CyzsWebActivity;

/**
 * 打开 promiseLink 网页
 */
class PromiseClickListener extends DebouncedClickListener {

    final GoodsDetailExtraFixedViewHolder holder;

    PromiseClickListener(GoodsDetailExtraFixedViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The link is looked up at click time from AppContext.platformServiceInfo, not captured
        // when the listener is built.
        CyzsWebActivity.start(holder.mContext, AppContext.platformServiceInfo.promiseLink, false, true);
    }
}
