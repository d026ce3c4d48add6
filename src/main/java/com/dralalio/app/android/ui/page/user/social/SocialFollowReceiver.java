/*
 * Keeps follow flags in the social list in step with follow broadcasts. On a matching broadcast it
 * sets isFollowed on the data source entries for the given user, then has the adapter redraw.
 */
package com.dralalio.app.android.ui.page.user.social;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSUser.SocialUser;

import java.util.List;

class SocialFollowReceiver extends BroadcastReceiver {

	final SocialUserListFragment fragment;

	SocialFollowReceiver(SocialUserListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context ctx, Intent data) {
		// Other actions are ignored, and so is any broadcast that arrives before the adapter
		// exists or while it has no data.
		if (!TextUtils.equals("cyzs_follow_user", data.getAction())
				|| (fragment.adapter == null || fragment.adapter.isDataEmpty())) {
			return;
		}

        boolean followStatus = data.getBooleanExtra("follow_is_follow", false);
		String userId = data.getStringExtra("follow_user_id");
		List<SocialUser> list = fragment.dataSource.userList;
		// Every entry with the broadcast's user id is updated, not just the first.
		for (int i = 0; i < list.size(); i++) {
			if (TextUtils.equals(list.get(i).userId, userId)) {
				list.get(i).isFollowed = followStatus;
			}
		}
		fragment.adapter.notifyDataSetChanged();
	}
}
