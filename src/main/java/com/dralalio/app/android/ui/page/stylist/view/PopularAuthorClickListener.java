/*
 * Opens the author's profile from a popular work item. If the work has no avatarLink,
 * ProfileNavigator opens the personal page from userId and userType. Otherwise avatarLink is
 * followed as a deep link through DeepLinkRouter.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.ProfileNavigator;

/**
 * 作者详情点击
 */
class PopularAuthorClickListener implements View.OnClickListener {

    final StyListPopularWorkItem item;

    PopularAuthorClickListener(StyListPopularWorkItem item) {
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
