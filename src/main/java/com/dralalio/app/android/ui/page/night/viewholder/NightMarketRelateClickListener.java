/*
 * Opens the link of one related-info entry through the deep-link router when it is clicked, using
 * the holder's context. Repeated clicks are debounced by the parent listener.
 */
package com.dralalio.app.android.ui.page.night.viewholder;

import android.view.View;

import com.dralalio.app.android.bean.nightmarket.NightMarketDetail;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

import com.dralalio.app.android.bean.nightmarket.NightMarketDetail$RelatedInfo;
/**
 * 关联模块数据点击事件监听
 */
class NightMarketRelateClickListener extends DebouncedClickListener {
    final NightMarketRelateViewHolder holder;
    /**
     * The entry whose link is opened; it is bound once at construction.
     */
    final NightMarketDetail$RelatedInfo info;

    NightMarketRelateClickListener(NightMarketRelateViewHolder holder, NightMarketDetail$RelatedInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(info.link, holder.mContext, true);
    }
}
