/*
 * Debounced click handler that opens the outfit list for the media group's related suit tag. It
 * launches from the banner holder's context, and the group is captured when the listener is built.
 */
package com.dralalio.app.android.ui.page.fashion.detail.viewholder;

import android.view.View;

import com.dralalio.app.android.bean.CYZSMediaGroup;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.suit.tag.SuitListByTagActivity;

/**
 * 跳转到Tag相关搭配
 */
class BannerTagClickListener extends DebouncedClickListener {
    final FashionBannerVH holder;
    final CYZSMediaGroup group;

    BannerTagClickListener(FashionBannerVH holder, CYZSMediaGroup group) {
        this.holder = holder;
        this.group = group;
    }

    @Override
    public void onDebouncedClick(View v) {
        SuitListByTagActivity.start(holder.mContext, group.relatedSuitTag);
    }
}
