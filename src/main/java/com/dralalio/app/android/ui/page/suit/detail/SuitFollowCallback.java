/*
 * Keeps the suit's isFollowed flag in step with follow and unfollow events. It only writes that
 * flag, and it holds the fragment without ever reading it.
 */
package com.dralalio.app.android.ui.page.suit.detail;

import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.utils.FollowListener;

class SuitFollowCallback implements FollowListener {

    final SuitDetailFragment fragment;
    final CYZSSuit suit;

    SuitFollowCallback(final SuitDetailFragment fragment, final CYZSSuit suit) {
        this.fragment = fragment;
        this.suit = suit;
    }

    @Override
    public void onFollow() {
        suit.isFollowed = true;
    }

    @Override
    public void onUnfollow() {
        suit.isFollowed = false;
    }
}
