/*
 * Share click that removes any Share_Platform entry from the shared map, because other listeners
 * put one into that same map. It then calls ShareUtils.shareToOther with type 40 and the card id
 * read from the holder at click time.
 */
package com.dralalio.app.android.ui.page.fashion.picture.groups.card.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.ShareUtils;

import java.util.HashMap;

class QQShareClickListener extends DebouncedClickListener {

    final PictureGroupsCardFooterVH footerVh;
    final HashMap shareParams;

    QQShareClickListener(PictureGroupsCardFooterVH footerVh, HashMap shareParams) {
        this.footerVh = footerVh;
        this.shareParams = shareParams;
    }

    @Override
    public void onDebouncedClick(View v) {
        shareParams.remove("Share_Platform");
        ShareUtils.shareToOther((BaseActivity) footerVh.mContext, shareParams, 40,
                footerVh.mData.getCardId(), null);
    }
}
