/*
 * Debounced tap handler for ArticleCommentView's like container. It forwards the tapped view to
 * onCommentEditViewClick and does nothing while no listener is set.
 */
package com.dralalio.app.android.ui.page.forum.detail.view;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class CommentEditClickListener extends DebouncedClickListener {

    final ArticleCommentView view;

    CommentEditClickListener(ArticleCommentView view){
        this.view = view;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (view.listener != null){
            view.listener.onCommentEditViewClick(v);
        }
    }
}
