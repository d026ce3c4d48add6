/*
 * Listens for follow-content broadcasts and mirrors a follow change for this activity's topic onto
 * its screen. Once the checks pass, it sets isCollected from the broadcast, restyles the follow
 * button, moves collectCount by one and rewrites the count label. Broadcasts for other topics or
 * other types are ignored, as are broadcasts that arrive before the loader holds topic info.
 */
package com.dralalio.app.android.ui.page.fashion.topic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;

class FollowReceiver extends BroadcastReceiver {
    final FashionTopicDetailActivity activity;

    FollowReceiver(FashionTopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Returns at once while the activity's resumed flag is set, so only broadcasts that arrive
        // while it is clear touch the views and the count.
        if (activity.resumed) {
            return;
        }
        String action = intent.getAction();
        // A false isTopicOpen setting disables the handler entirely.
        if (!AppContext.getAppSettings().isTopicOpen) {
            return;
        }
        if ("cyzs_follow_content".equals(action)) {
            String followId = intent.getStringExtra("follow_content_id");
            int followType = intent.getIntExtra("follow_content_type", 0);
            boolean isFollow = intent.getBooleanExtra("follow_is_follow", false);
            // followType must be exactly 256, the type FollowCallback sends. Missing extras
            // default to 0 or null and fail here, as does an empty id.
            if (!TextUtils.isEmpty(followId) && followType != 0 &&
                    followType == 256 &&
                    activity.loader != null &&
                    activity.loader.topicInfo != null) {
                TopicInfo model = activity.loader.topicInfo;
                // Only a broadcast for this activity's own topic applies, and only once
                // followLayout exists.
                if (followId.equals(activity.topicId) && activity.followLayout != null) {
                    model.isCollected = isFollow;
                    // Followed state uses the white check icon, the unfollow text and the outlined
                    // background, and raises the count. The else branch restores the follow
                    // styling and lowers the count.
                    if (model.isCollected) {
                        Drawable followIcon = activity.resources.getDrawable(R.drawable.icon_sure_white);
                        // setCompoundDrawables draws with the bounds already set on the drawable,
                        // so they are set to the intrinsic size first; an icon with empty bounds
                        // would not appear.
                        followIcon.setBounds(0, 0, followIcon.getIntrinsicWidth(), followIcon.getIntrinsicHeight());
                        activity.followTextView.setText(R.string.unfollow_txt);
                        activity.followTextView.setTextColor(Color.WHITE);
                        activity.followTextView.setCompoundDrawables(followIcon, null, null, null);
                        activity.followLayout.setBackgroundResource(R.drawable.radius_white_empty_2);
                        model.collectCount += 1;
                    } else {
                        Drawable unfollowIcon = activity.resources.getDrawable(R.drawable.icon_unfollow_black);
                        unfollowIcon.setBounds(0, 0, unfollowIcon.getIntrinsicWidth(), unfollowIcon.getIntrinsicHeight());
                        activity.followTextView.setText(R.string.follow_txt);
                        activity.followTextView.setTextColor(activity.resources.getColor(R.color.cyzs_gray_333333));
                        activity.followTextView.setCompoundDrawables(unfollowIcon, null, null, null);
                        activity.followLayout.setBackgroundResource(R.drawable.radius_white_2);
                        model.collectCount -= 1;
                    }
                    activity.collectCountView.setText(activity.resources.getString(R.string.topic_collect_count,
                            activity.formatCount(model.collectCount)));
                }
            }
        }
    }
}
