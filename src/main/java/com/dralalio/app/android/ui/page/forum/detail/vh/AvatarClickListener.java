/*
 * Opens the profile page of a thread's author when the avatar is tapped, with repeat taps filtered
 * by the debounced base class. The user id is turned into a string, and the avatar link and user
 * type are passed through unchanged.
 */
package com.dralalio.app.android.ui.page.forum.detail.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.detail.model.ThreadInfo;
import com.dralalio.app.android.utils.ProfileNavigator;

class AvatarClickListener extends DebouncedClickListener {
    final ForumArticleTitleVH holder;
    final ThreadInfo info;

    AvatarClickListener(ForumArticleTitleVH holder, ThreadInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onDebouncedClick(View view) {
        ProfileNavigator.openPersonalPage(holder.mContext, info.avatarLink,
                String.valueOf(info.userId), 0, false, info.userType);
    }
}
