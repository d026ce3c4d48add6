/*
 * Toggles following of a recommended user when the follow button in a MediaRecommendUserLay is
 * tapped. It updates the model flag and the button state first, then calls FollowUtils to follow
 * or unfollow.
 */
package com.dralalio.app.android.ui.page.fashion.widget;

import android.view.View;

import com.dralalio.app.android.bean.CYZSMediaDetail;
import com.dralalio.app.android.utils.FollowUtils;

class FollowClickListener implements View.OnClickListener {
    final MediaRecommendUserLay lay;
    final CYZSMediaDetail.RecommendUser user;

    FollowClickListener(MediaRecommendUserLay lay, CYZSMediaDetail.RecommendUser user) {
        this.lay = lay;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        // The flag is flipped here, before the call, so the next tap takes the opposite branch at
        // once.
        if (user.isFollowed) {
            user.isFollowed = false;
            FollowUtils.setFollowState(lay.getContext(), lay.followLayout, lay.followView, false);
            FollowUtils.cancelFollow(lay.getContext(), user.userId, null, true);
        } else {
            user.isFollowed = true;
            FollowUtils.setFollowState(lay.getContext(), lay.followLayout, lay.followView, true);
            FollowUtils.follow(lay.getContext(), user.userId, null, true);
        }
    }
}
