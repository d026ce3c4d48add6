/*
 * Debounced tap handler attached to ArticleCommentView's second icon. It passes that icon, which
 * is also the tapped view, to onSecondIconClick, and only when a listener is set.
 */
package com.dralalio.app.android.ui.page.forum.detail.view;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class CommentSecondIconClickListener extends DebouncedClickListener {
    final ArticleCommentView view;

    CommentSecondIconClickListener(ArticleCommentView view) {
            this.view = view;
        }

    @Override
    public void onDebouncedClick(View v) {
        if (view.listener != null){
            view.listener.onSecondIconClick(view.secondIcon);
        }
    }
}
