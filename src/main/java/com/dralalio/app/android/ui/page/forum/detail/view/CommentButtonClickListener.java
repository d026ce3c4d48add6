/*
 * Debounced tap handler for ArticleCommentView's edit container. It forwards the tapped view to
 * onCommentButtonClick and does nothing while the view has no listener.
 */
package com.dralalio.app.android.ui.page.forum.detail.view;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class CommentButtonClickListener extends DebouncedClickListener {

    final ArticleCommentView view;

    CommentButtonClickListener(ArticleCommentView view) {
        this.view = view;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (view.listener != null){
            view.listener.onCommentButtonClick(v);
        }
    }
}
