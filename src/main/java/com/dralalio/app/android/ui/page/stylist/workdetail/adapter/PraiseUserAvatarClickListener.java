/*
 * Handles an avatar tap in a praise user row. A non-empty avatar link opens as a deep link. An
 * empty one falls back to the user's personal page, found by user id and user type. Its logic
 * matches the name tap listener line for line.
 */
package com.dralalio.app.android.ui.page.stylist.workdetail.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.bean.stylist.workdetail.WorkPraiseUser;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.ProfileNavigator;

class PraiseUserAvatarClickListener extends DebouncedClickListener {

    final PraiseUserAdapter adapter;

    final WorkPraiseUser user;

    PraiseUserAvatarClickListener(PraiseUserAdapter adapter, WorkPraiseUser user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (TextUtils.isEmpty(user.avatarLink)) {
            // avatarLink is empty on this branch; userId is already a string on this bean and is
            // passed as held.
            ProfileNavigator.openPersonalPage(adapter.context, user.avatarLink, user.userId, 0, false, user.userType);
        } else {
            DeepLinkRouter.openUri(user.avatarLink, adapter.context, true);
        }
    }

}
