/*
 * Debounced click handler that starts the goods search screen, keyed by the media's tag name. The
 * tag name is read from the captured detail at click time, so it reflects that detail's state when
 * tapped.
 */
package com.dralalio.app.android.ui.page.fashion.detail.viewholder;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.bean.CYZSMediaDetail;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.search.goods.SearchGoodsActivity;

/**
 * * 跳转到Tag相关单品
 */
class FooterSearchClickListener extends DebouncedClickListener {
    final FashionFooterVH holder;
    final CYZSMediaDetail detail;

    FooterSearchClickListener(FashionFooterVH holder, CYZSMediaDetail detail) {
        this.holder = holder;
        this.detail = detail;
    }

    @Override
    public void onDebouncedClick(View v) {
        SearchGoodsActivity.startByKeyword(holder.mContext, detail.media.tagName);
    }
}
