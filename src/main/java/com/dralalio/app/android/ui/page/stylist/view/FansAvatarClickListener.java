/*
 * Opens a profile when the avatar of a user who liked a work is tapped.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.bean.stylist.StyListWork.Fans;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.ProfileNavigator;

/**
 * 点赞用户头像点击
 */
class FansAvatarClickListener implements View.OnClickListener {

    final StyListWorkItem item;
    final Fans fans;

    FansAvatarClickListener(StyListWorkItem item, Fans fans) {
        this.item = item;
        this.fans = fans;
    }

    @Override
    public void onClick(View v) {
        // If the fan has no avatarLink, the personal page is opened from the work's author fields
        // (avatarLink, userId, userType), not the fan's. Otherwise the fan's own link is routed as
        // a deep link.
        if (TextUtils.isEmpty(fans.avatarLink))
            ProfileNavigator.openPersonalPage(item.context, item.work.avatarLink, String.valueOf(item.work.userId), 0, false, 3, item.work.userType);
        else
            DeepLinkRouter.openUri(fans.avatarLink, item.context, true);
    }

}
