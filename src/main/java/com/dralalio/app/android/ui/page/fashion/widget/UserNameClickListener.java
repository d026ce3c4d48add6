/*
 * Opens a recommended user's profile when the name is tapped, with the same ProfileNavigator call
 * as the avatar listener. Because it extends DebouncedClickListener, the work goes in
 * onDebouncedClick rather than onClick.
 */
package com.dralalio.app.android.ui.page.fashion.widget;

import android.view.View;

import com.dralalio.app.android.bean.CYZSMediaDetail;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ProfileNavigator;

class UserNameClickListener extends DebouncedClickListener {
    final MediaRecommendUserLay owner;
    final CYZSMediaDetail.RecommendUser user;

    UserNameClickListener(MediaRecommendUserLay owner, final CYZSMediaDetail.RecommendUser user) {
        super();
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void onDebouncedClick(View view) {
        ProfileNavigator.openPersonalPage(owner.getContext(), user.avatarLink, user.userId, 0, false, user.userType);
    }
}
