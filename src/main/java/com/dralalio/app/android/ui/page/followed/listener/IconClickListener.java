/*
 * Opens a followed user's page when a row is tapped, routing the link through DeepLinkRouter with
 * the row view's context.
 */
package com.dralalio.app.android.ui.page.followed.listener;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.icon.all.model.IconListInfo;
import com.dralalio.app.android.utils.DeepLinkRouter;

import kotlin.jvm.internal.Intrinsics;

/**
 * 关注列表 - 点击事件
 */

public final class IconClickListener extends DebouncedClickListener {

    final IconListInfo info;
    final FollowedIconViewHolder holder;

    IconClickListener(FollowedIconViewHolder holder, IconListInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onDebouncedClick(View v) {
        // When the avatar is null or its link is empty, info.getLink() is opened instead of the
        // avatar link. The check above throws first if v is null.
        Intrinsics.checkParameterIsNotNull(v, "v");
        // 头像有链接时优先使用头像链接
        DeepLinkRouter.openUri((TextUtils.isEmpty((CharSequence) (info.getAvatar() != null ? info.getAvatar().link : null)) ? info.getLink() : (info.getAvatar() != null ? info.getAvatar().link : null)), holder.itemView.getContext(), true);
    }

}
