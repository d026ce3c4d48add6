/*
 * Records the follow button's outcome in isFollowed of the CYZSUser captured at construction,
 * whereas FollowCallback reads page.user each time a callback fires.
 */
package com.dralalio.app.android.ui.page.user.person;

import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.utils.FollowActionListener;

class UserFollowCallback implements FollowActionListener {

    final PersonalPage page;
    final CYZSUser user;

    UserFollowCallback(PersonalPage page, CYZSUser user) {
        this.page = page;
        this.user = user;
    }

    @Override
    public void onFollowed() {
        this.user.isFollowed = true;
    }

    @Override
    public void onUnfollowed() {
        this.user.isFollowed = false;
    }
}
