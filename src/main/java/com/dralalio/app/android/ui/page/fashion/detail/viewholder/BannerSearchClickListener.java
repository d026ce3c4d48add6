/*
 * Debounced click handler that starts the goods search screen, using the media group's tag name as
 * the keyword. It launches from the context of the banner holder it was built with.
 */
package com.dralalio.app.android.ui.page.fashion.detail.viewholder;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.bean.CYZSMediaGroup;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.search.goods.SearchGoodsActivity;

/**
 * 跳转到Tag相关单品
 */
class BannerSearchClickListener extends DebouncedClickListener {
    final FashionBannerVH holder;
    final CYZSMediaGroup group;

    BannerSearchClickListener(FashionBannerVH holder, CYZSMediaGroup group) {
        this.holder = holder;
        this.group = group;
    }

    @Override
    public void onDebouncedClick(View v) {
        SearchGoodsActivity.startByKeyword(holder.mContext, group.tagName);
    }
}
