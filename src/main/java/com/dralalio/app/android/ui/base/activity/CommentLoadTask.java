/*
 * Runnable that makes the comment widget's views visible and then opens the keyboard, in that
 * order.
 */
package com.dralalio.app.android.ui.base.activity;

class CommentLoadTask implements Runnable {

    final BaseCommentListActivity activity;

    CommentLoadTask(final BaseCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.commentWidget.updateViewsVisibility(true);
        activity.commentWidget.showKeyboard();
    }

}
