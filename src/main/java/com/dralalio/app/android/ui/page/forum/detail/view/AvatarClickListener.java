/*
 * Opens the poster's personal page when the avatar or the user name is tapped. It passes the
 * thread's avatar link, the user id as text and the user type, plus the fixed values 0 and false.
 */
package com.dralalio.app.android.ui.page.forum.detail.view;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.detail.model.ThreadInfo;
import com.dralalio.app.android.utils.ProfileNavigator;

class AvatarClickListener extends DebouncedClickListener {
    private final PostMajorContentView owner;
    private final ThreadInfo thread;

    AvatarClickListener(final PostMajorContentView owner, ThreadInfo thread) {
        this.owner = owner;
        this.thread = thread;
    }

    @Override
    public void onDebouncedClick(View v) {
        ProfileNavigator.openPersonalPage(owner.context, thread.avatarLink, String.valueOf(thread.userId), 0, false, thread.userType);
    }
}
