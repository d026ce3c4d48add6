/*
 * Runnable that sets the activity title to the fetched user name plus a fixed suffix; an empty or
 * null name leaves the title unchanged.
 */
package com.dralalio.app.android.ui.page.comment;

import android.text.TextUtils;

class SetTitleRunnable implements Runnable {

	final UserNameCallback callback;

	final String userName;

	SetTitleRunnable(UserNameCallback callback, String userName) {
		this.callback = callback;
		this.userName = userName;
	}

	@Override
	public void run() {
		// 设置标题
		if (!TextUtils.isEmpty(userName)) {
			callback.activity.titleView.setText(userName + "的讨论");
		}
	}

}
