package com.dralalio.app.android.ui.page.main;

import com.dralalio.app.android.bean.CYZSFollow;
import com.dralalio.app.android.listener.ResultCallback;

/**
 * Follow button result of a user card in the followed feed: after a successful follow or
 * unfollow (the follow layout has already moved the user's fans count) the card's fans count
 * is shown again.
 */
class FollowFansCallback implements ResultCallback<Boolean> {
    final FollowAdapter adapter;
    final CYZSFollow user;
    final FollowCardViewHolder holder;

    FollowFansCallback(FollowAdapter adapter, CYZSFollow user, FollowCardViewHolder holder) {
        this.adapter = adapter;
        this.user = user;
        this.holder = holder;
    }

    @Override
    public void onResult(Boolean success) {
        if (success != null && success) {
            holder.subtitleText.setText("粉丝数：" + user.fansCount);
        }
    }
}
