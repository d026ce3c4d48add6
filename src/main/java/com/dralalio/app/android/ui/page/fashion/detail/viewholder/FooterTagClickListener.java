/*
 * Debounced click handler that opens the outfit list for the media's related suit tag. The tag is
 * read from the detail captured when the footer holder built this listener.
 */
package com.dralalio.app.android.ui.page.fashion.detail.viewholder;

import android.view.View;

import com.dralalio.app.android.bean.CYZSMediaDetail;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.suit.tag.SuitListByTagActivity;

/**
 * 跳转到Tag相关搭配
 */
class FooterTagClickListener extends DebouncedClickListener {
    final FashionFooterVH holder;
    final CYZSMediaDetail detail;

    FooterTagClickListener(FashionFooterVH holder, CYZSMediaDetail detail) {
        this.holder = holder;
        this.detail = detail;
    }

    @Override
    public void onDebouncedClick(View v) {
        SuitListByTagActivity.start(holder.mContext, detail.media.relatedSuitTag);
    }
}
