/*
 * Opens the personal page of a recommended user when their avatar is clicked, with clicks
 * debounced, using the owning adapter's context.
 */
package com.dralalio.app.android.adapter;

import android.view.View;

import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ProfileNavigator;

class RecommendUserAvatarClickListener extends DebouncedClickListener {
    final RecommendUserAdapter2 adapter;
    final CYZSUser.RecommendUser user;

    RecommendUserAvatarClickListener(RecommendUserAdapter2 adapter, CYZSUser.RecommendUser user) {

        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The user's avatar link, id and type go to the navigator together with the fixed values 0
        // and false.
        ProfileNavigator.openPersonalPage(adapter.context, user.avatarLink, user.userId, 0, false, user.userType);
    }
}
