/*
 * On a debounced click, the comment is sent only when checkLogin, given a login prompt message,
 * returns true.
 */
package com.dralalio.app.android.ui.base.activity;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

// 登录后提交评论监听器
class LoginRequiredCommentListener extends DebouncedClickListener {

	final BaseCommentListActivity activity;

	LoginRequiredCommentListener(BaseCommentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDebouncedClick(View v) {
		if (activity.checkLogin("登录后才能评论哦~")) {
			activity.sendComment();
		}
	}

}
