/*
 * Debounced click handler that opens one related media item's link through DeepLinkRouter from the
 * footer holder's context. Each related view needs a listener built with its own item.
 */
package com.dralalio.app.android.ui.page.fashion.detail.viewholder;

import android.view.View;

import com.dralalio.app.android.bean.CYZSMediaDetail;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * relatedView点击事件
 */
class FooterRelatedMediaClickListener extends DebouncedClickListener {
    final FashionFooterVH holder;
    final CYZSMediaDetail.RelatedMedia media;

    FooterRelatedMediaClickListener(FashionFooterVH holder, CYZSMediaDetail.RelatedMedia media) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(media.link, holder.mContext, true);
    }
}
