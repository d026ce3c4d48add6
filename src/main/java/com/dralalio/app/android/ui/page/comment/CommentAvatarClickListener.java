/*
 * Debounced click handler for a comment's avatar that opens the commenter's personal page through
 * ProfileNavigator, using the adapter's context.
 */
package com.dralalio.app.android.ui.page.comment;

import android.view.View;

import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ProfileNavigator;

class CommentAvatarClickListener extends DebouncedClickListener {

    final CommentAdapter adapter;
    final CYZSComment comment;

    CommentAvatarClickListener(CommentAdapter mAdapter, CYZSComment comment) {
        this.adapter = mAdapter;
        this.comment = comment;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Comments with isFromTaobao set do nothing on click.
        if (!comment.isFromTaobao) {
            // The link, user id and user type all come from the comment captured at construction;
            // 0 and false are passed as fixed values.
            ProfileNavigator.openPersonalPage(adapter.context, comment.avatarLink, comment.userId, 0, false, comment.userType);
        }
    }
}
