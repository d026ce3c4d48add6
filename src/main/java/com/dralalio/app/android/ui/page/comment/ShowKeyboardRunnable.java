/*
 * Runnable that shows the comment widget's keyboard, doing nothing while commentWidget is still
 * null.
 */
package com.dralalio.app.android.ui.page.comment;

class ShowKeyboardRunnable implements Runnable {

	final CommentMediaListActivity activity;

	ShowKeyboardRunnable(CommentMediaListActivity context) {
		this.activity = context;
	}

	@Override
	public void run() {
		if(activity.commentWidget != null) {
			activity.commentWidget.showKeyboard();
		}
	}
}
