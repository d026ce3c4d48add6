/*
 * Opens the tapped user's personal page through ProfileNavigator, passing the avatar link, user id
 * and user type along with the fixed values 0 and false; clicks arrive through onDebouncedClick.
 */
package com.dralalio.app.android.adapter;

import android.view.View;

import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ProfileNavigator;

class UserClickListener extends DebouncedClickListener {

    final TagGridAdapter adapter;
    final CYZSUser user;

    UserClickListener(TagGridAdapter adapter, CYZSUser user) {

        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onDebouncedClick(View view) {
        ProfileNavigator.openPersonalPage(adapter.context, user.avatarLink, user.userId, 0, false, user.userType);
    }
}
