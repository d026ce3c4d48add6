/*
 * Share click that works on a copy of the shared map. It marks the copy with Share_Platform 1 and
 * merges title and content into one content string. It then either starts a login or shares
 * through shareWithListener with type 40 and the current card id.
 */
package com.dralalio.app.android.ui.page.fashion.picture.groups.card.vh;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.LoginHelper;
import com.dralalio.app.android.utils.ShareUtils;

import java.util.HashMap;

class SinaShareClickListener extends DebouncedClickListener {

    final PictureGroupsCardFooterVH footerVh;
    final HashMap shareParams;

    SinaShareClickListener(PictureGroupsCardFooterVH footerVh, HashMap shareParams) {
        this.footerVh = footerVh;
        this.shareParams = shareParams;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Copying first keeps the edits below out of the map the other buttons use.
        HashMap shareParams = ShareUtils.copyMap(this.shareParams);
        shareParams.put("Share_Platform", "1");
        // For example, title Spring looks and content Ten outfits become the content Spring looks
        // Ten outfits. A missing title or content appears as the word null in the string.
        String string = (String) shareParams.get("title") + " " + (String) shareParams.get("content");
        shareParams.put("content", string);

        // not bound to this oauth account yet: log in first
        if (AppContext.user.oauthInfo.indexOfKey(1) < 0) {
            // The login path passes shareParams nowhere, so this click ends after the login
            // starts.
            LoginHelper.startLogin((BaseActivity) footerVh.mContext, 1, 3, 21, false,
                    new ShareLoginCallback(this), false);
        } else {
            ShareUtils.shareWithListener((BaseActivity) footerVh.mContext, shareParams,
                    40, footerVh.mData.getCardId(),
                    new ShareCallback(this));
        }
    }
}
