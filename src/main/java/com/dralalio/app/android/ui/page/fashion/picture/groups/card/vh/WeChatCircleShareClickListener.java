/*
 * Share click that copies the shared map, swaps its title and content entries, and calls
 * ShareUtils.share with 1 as the third argument, type 40 and the current card id.
 * WeChatShareClickListener does the same but passes 0 in that slot.
 */
package com.dralalio.app.android.ui.page.fashion.picture.groups.card.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.ShareUtils;

import java.util.HashMap;

class WeChatCircleShareClickListener extends DebouncedClickListener {

    final PictureGroupsCardFooterVH footerVh;
    final HashMap shareParams;

    WeChatCircleShareClickListener(PictureGroupsCardFooterVH footerVh, HashMap shareParams) {
        this.footerVh = footerVh;
        this.shareParams = shareParams;
    }

    @Override
    public void onDebouncedClick(View v) {
        HashMap shareParams = ShareUtils.copyMap(this.shareParams);
        String title = (String) shareParams.get("title");
        // The title is saved first because this put overwrites it.
        shareParams.put("title", shareParams.get("content"));
        shareParams.put("content", title);

        ShareUtils.share((BaseActivity) footerVh.mContext, shareParams, 1, 40,
                footerVh.mData.getCardId(), false);
    }
}
