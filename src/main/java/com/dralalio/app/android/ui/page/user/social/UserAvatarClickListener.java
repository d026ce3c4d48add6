/*
 * Opens the profile page of the user in a social list row on a debounced tap, passing that user's
 * avatar link, id and user type together with the adapter's context.
 */
package com.dralalio.app.android.ui.page.user.social;

import android.view.View;

import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ProfileNavigator;

class UserAvatarClickListener extends DebouncedClickListener {

    final SocialUserListAdapter adapter;

    final CYZSUser.SocialUser user;

    UserAvatarClickListener(SocialUserListAdapter adapter,CYZSUser.SocialUser user) {
        this.adapter = adapter;
        this.user =  user;
    }

    @Override
    public void onDebouncedClick(View v) {
        ProfileNavigator.openPersonalPage(adapter.context,user.avatarLink ,user.userId , 0, false, user.userType);
    }
}
