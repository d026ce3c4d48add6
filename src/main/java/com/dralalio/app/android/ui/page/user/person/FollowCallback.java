/*
 * Copies the follow button's outcome into page.user.isFollowed. It reads page.user when the
 * callback fires, so a user swapped in after construction is the one that gets updated.
 */
package com.dralalio.app.android.ui.page.user.person;

import com.dralalio.app.android.utils.FollowActionListener;

class FollowCallback implements FollowActionListener {

    final CollectFollowReceiver receiver;

    FollowCallback(CollectFollowReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onFollowed() {
        this.receiver.page.user.isFollowed = true;
    }

    @Override
    public void onUnfollowed() {
        this.receiver.page.user.isFollowed = false;
    }
}
