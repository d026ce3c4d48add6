/*
 * Routes a comment's link through DeepLinkRouter with the owning CommentAdapter's context when the
 * debounced click fires. The comment is captured at construction.
 */
package com.dralalio.app.android.adapter;

import android.view.View;

import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class LinkClickListener extends DebouncedClickListener {
    final CommentAdapter owner;
    final CYZSComment comment;

    LinkClickListener(CommentAdapter owner, CYZSComment comment) {
        this.owner = owner;
        this.comment = comment;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(comment.link, owner.context, true);
    }
}
