/*
 * Keeps the follow buttons in the social user list in step with follow changes made elsewhere. On
 * a follow broadcast it updates isFollowed on the entries in the user source's list that match the
 * user id, then redraws the list. It does nothing when the adapter is missing or holds no data.
 */
package com.dralalio.app.android.ui.page.user.social;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSUser;

import java.util.List;

class FollowStatusReceiver extends BroadcastReceiver {

    final PageSocialListFragment fragment;

    FollowStatusReceiver(PageSocialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals("cyzs_follow_user",intent.getAction()) && fragment.adapter!=null && !fragment.adapter.isDataEmpty()) {
            boolean isFollow = intent.getBooleanExtra("follow_is_follow" , false);
            String userId = intent.getStringExtra("follow_user_id");
            // This is the same list the fragment hands to SocialUserListAdapter, so changing it
            // here is what the adapter shows after the notify.
            List items = fragment.userAdapter.dataList;
            for (int i = 0; i < items.size(); i++) {
                // The loop has no break, so duplicate entries for one user all get the new state;
                // a missing user id extra matches only entries whose own id is null.
                if (TextUtils.equals(((CYZSUser.SocialUser) items.get(i)).userId ,userId)) {
                    ((CYZSUser.SocialUser) items.get(i)).isFollowed =isFollow;
                }
            }
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
