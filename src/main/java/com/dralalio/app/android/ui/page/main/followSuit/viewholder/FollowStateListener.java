/*
 * Callback given to the follow button of a collocation card; after a follow-state change it logs
 * an unfollowShop event with the tag id.
 */
package com.dralalio.app.android.ui.page.main.followSuit.viewholder;

import com.dralalio.app.android.bean.CYZSFollow;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.ResultCallback;

import java.util.HashMap;

class FollowStateListener implements ResultCallback<Boolean> {
    final FollowCollocationVH vh;
    final CYZSFollow follow;

    FollowStateListener(FollowCollocationVH holder, CYZSFollow follow) {
        vh = holder;
        this.follow = follow;
    }

    @Override
    public void onResult(Boolean isSuccess) {
        // Logs only when the model now reports not followed and the result is true, that is, after
        // a successful unfollow. When isFollow() is false, a null isSuccess throws
        // NullPointerException on unboxing.
        if (!follow.isFollow() && isSuccess) {
            HashMap<String, String> map = new HashMap<>();
            map.put("tagId", follow.tagId);
            EventStats.trackEventWithType("pfeedfollowed", "", "follow", "unfollowShop", map);
        }
    }
}
