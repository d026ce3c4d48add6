/*
 * Handles taps on a popular work item's avatar using the same rule as the author click. An empty
 * avatarLink leads to ProfileNavigator's personal page for the work's userId and userType. A
 * non-empty one goes to DeepLinkRouter.openUri.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.ProfileNavigator;

/**
 * 头像点击
 */
class PopularAvatarClickListener implements View.OnClickListener {

    final StyListPopularWorkItem item;

    PopularAvatarClickListener(StyListPopularWorkItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(item.work.avatarLink))
            ProfileNavigator.openPersonalPage(item.context, item.work.avatarLink, String.valueOf(item.work.userId), 0, false, 3, item.work.userType);
        else
            DeepLinkRouter.openUri(item.work.avatarLink, item.context, true);
    }

}
