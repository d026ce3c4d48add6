/*
 * Keeps a RecommendUser's isFollowed flag in step with follow and unfollow actions, so the adapter
 * passes the current state to FollowViewUtils on the next bind.
 */
package com.dralalio.app.android.adapter;

import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.utils.FollowActionListener;

class RecommendUserFollowCallback implements FollowActionListener {
    final RecommendUserAdapter adapter;

    final CYZSUser.RecommendUser user;

    RecommendUserFollowCallback( RecommendUserAdapter recommendUserAdapter, final CYZSUser.RecommendUser recommendUser ) {
        adapter = recommendUserAdapter;
        user = recommendUser;
    }

    @Override
    public void onFollowed() {
        user.isFollowed = true;
    }

    @Override
    public void onUnfollowed() {
        user.isFollowed = false;
    }

}
