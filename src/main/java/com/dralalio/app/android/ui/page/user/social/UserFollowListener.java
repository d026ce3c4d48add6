/*
 * Callback for one row's follow button. It only stores the new state in the bound SocialUser's
 * isFollowed, which later fills of that row read.
 */
package com.dralalio.app.android.ui.page.user.social;

import com.dralalio.app.android.bean.CYZSUser.SocialUser;
import com.dralalio.app.android.utils.FollowListener;

class UserFollowListener implements FollowListener {

	final SocialUserAdapter adapter;
	final SocialUser user;

	UserFollowListener(SocialUserAdapter adapter, SocialUser user) {
		this.adapter = adapter;
		this.user = user;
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
