/*
 * Share click that copies the shared map, swaps its title and content, and calls ShareUtils.share
 * with 0 as the third argument, type 40 and the current card id. Any Share_Platform entry that
 * another listener left in the shared map is carried into the copy.
 */
package com.dralalio.app.android.ui.page.fashion.picture.groups.card.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.ShareUtils;

import java.util.HashMap;

class WeChatShareClickListener extends DebouncedClickListener {

    final PictureGroupsCardFooterVH footerVh;
    final HashMap shareParams;

    WeChatShareClickListener(PictureGroupsCardFooterVH footerVh, HashMap shareParams) {
        this.footerVh = footerVh;
        this.shareParams = shareParams;
    }

    @Override
    public void onDebouncedClick(View v) {
        HashMap shareParams = ShareUtils.copyMap(this.shareParams);
        String title = (String) shareParams.get("title");
        shareParams.put("title", shareParams.get("content"));
        // For example, title A and content B are sent as title B and content A.
        shareParams.put("content", title);

        ShareUtils.share((BaseActivity) footerVh.mContext, shareParams, 0, 40,
                footerVh.mData.getCardId(), false);
    }
}
