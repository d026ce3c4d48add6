/*
 * Follow listener that writes the follow result back into the ForumPopularOne bean. The next bind
 * of that row then passes the updated isFollowed to the follow button.
 */
package com.dralalio.app.android.adapter;

import com.dralalio.app.android.bean.ForumPopularOne;
import com.dralalio.app.android.utils.FollowActionListener;

class FollowCallback implements FollowActionListener {

    final PopularAdapter owner;

    final ForumPopularOne popular;


    FollowCallback(PopularAdapter owner, ForumPopularOne popular) {
        this.owner = owner;
        this.popular = popular;
    }

    @Override
    public void onFollowed() {
        popular.isFollowed = true;
    }

    @Override
    public void onUnfollowed() {
        popular.isFollowed = false;
    }
}
