package com.dralalio.app.android.ui.page.web.article;

/**
 * Runs after a delay, so commentWidget is checked for null before it opens the keyboard (the list
 * was started with "isShowKeyboard").
 */
class CommentListRefreshTask implements Runnable {
    final ArticleCommentListActivity activity;

    CommentListRefreshTask(ArticleCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.commentWidget != null) {
            activity.commentWidget.showKeyboard();
        }
    }
}
