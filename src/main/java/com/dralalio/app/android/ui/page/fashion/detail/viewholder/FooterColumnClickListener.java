/*
 * Debounced click handler for the footer's column entry. It opens the media's fashion column link
 * through DeepLinkRouter, then records an enterSection event of type media.
 */
package com.dralalio.app.android.ui.page.fashion.detail.viewholder;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.bean.CYZSMediaDetail;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class FooterColumnClickListener extends DebouncedClickListener {
    final FashionFooterVH holder;
    final CYZSMediaDetail detail;

    FooterColumnClickListener(FashionFooterVH holder, CYZSMediaDetail detail) {
        this.holder = holder;
        this.detail = detail;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Reads through detail.media.fashionColumn, so the detail, its media and the column must
        // all be set when the click fires.
        DeepLinkRouter.openUri(detail.media.fashionColumn.link, holder.mContext, true);
        // 进入栏目页统计
        EventStats.trackEventWithType("", "", "media", "enterSection", null);
    }
}
