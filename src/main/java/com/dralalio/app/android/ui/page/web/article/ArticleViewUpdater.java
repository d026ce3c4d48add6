/*
 * Copies articleLink's state into the comment view. A canComment of 1 shows both the like control
 * and the edit field, and a hasCollected of 1 selects the like icon. The comment count is passed
 * through unchanged.
 */
package com.dralalio.app.android.ui.page.web.article;

class ArticleViewUpdater implements Runnable {
    final ArticleLinkCallback parent;

    ArticleViewUpdater(ArticleLinkCallback sub) {
        parent = sub;
    }

    @Override
    public void run() {
        if (parent.presenter.commentView != null) {
            parent.presenter.commentView.setLikeVisible(parent.presenter.articleLink.getCanComment() == 1);
            parent.presenter.commentView.setCommentCount(parent.presenter.articleLink.getCommentCount());
            parent.presenter.commentView.setEditVisible(parent.presenter.articleLink.getCanComment() == 1);
            parent.presenter.commentView.setLikeIcon(parent.presenter.articleLink.getHasCollected() == 1);
        }
    }
}
