/*
 * On a debounced click, closes the comment input: it resets the smiley icon, hides the keyboard
 * and smiley panel, hides the anchor view, switches the widget's views off and gives the list its
 * full weight again.
 */
package com.dralalio.app.android.ui.base.activity;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

// 取消输入的监听器
class CommentCancelListener extends DebouncedClickListener {
	
	final BaseCommentListActivity activity;
	
	CommentCancelListener(BaseCommentListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDebouncedClick(View v) {
		activity.commentWidget.resetSmileyIcon();
		activity.commentWidget.hideKeyboard();
		activity.commentWidget.hideSmiley();
		activity.anchorView.setVisibility(View.GONE);
		activity.commentWidget.updateViewsVisibility(false);
		activity.setListFullWeight();
	}
	
}
