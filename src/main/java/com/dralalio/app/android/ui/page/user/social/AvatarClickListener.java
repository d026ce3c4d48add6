/*
 * Click handler for a social list avatar. On a debounced click it opens the bound user's personal
 * page from the adapter's context, passing the user's avatar link, id and type.
 */
package com.dralalio.app.android.ui.page.user.social;

import android.view.View;

import com.dralalio.app.android.bean.CYZSUser.SocialUser;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ProfileNavigator;

class AvatarClickListener extends DebouncedClickListener{

	final SocialUserAdapter adapter;
	final SocialUser user;

	AvatarClickListener(SocialUserAdapter adapter, SocialUser user) {
		this.adapter = adapter;
		this.user = user;
	}

	@Override
	public void onDebouncedClick(View v) {
		ProfileNavigator.openPersonalPage(adapter.context, user.avatarLink, user.userId, 0, false, user.userType);
	}
}
