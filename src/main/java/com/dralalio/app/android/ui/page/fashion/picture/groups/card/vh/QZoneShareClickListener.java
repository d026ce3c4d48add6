/*
 * Share click that writes Share_Platform 2 into the map shared with the other footer buttons. It
 * then calls ShareUtils.shareWithListener with type 40, the current card id and no callback.
 */
package com.dralalio.app.android.ui.page.fashion.picture.groups.card.vh;

import android.view.View;

import com.dralalio.app.android.listener.ActionCallback;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.ShareUtils;

import java.util.HashMap;

class QZoneShareClickListener extends DebouncedClickListener {

    final PictureGroupsCardFooterVH footerVh;
    final HashMap shareParams;

    QZoneShareClickListener(PictureGroupsCardFooterVH footerVh, HashMap shareParams) {
        this.footerVh = footerVh;
        this.shareParams = shareParams;
    }

    @Override
    public void onDebouncedClick(View v) {
        // This writes to the shared map itself, not a copy; QQShareClickListener removes the entry
        // again before its own share.
        shareParams.put("Share_Platform", "2");
        ShareUtils.shareWithListener((BaseActivity) footerVh.mContext, shareParams,
                40, footerVh.mData.getCardId(), (ActionCallback) null);
    }
}
