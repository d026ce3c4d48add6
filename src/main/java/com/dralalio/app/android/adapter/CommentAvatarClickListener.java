/*
 * Opens the commenter's personal page when the avatar's debounced click fires. It passes the
 * captured comment's avatarLink, userId and userType with the owning CommentAdapter's context, and
 * fixes the remaining arguments at 0 and false.
 */
package com.dralalio.app.android.adapter;

import android.view.View;

import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ProfileNavigator;

class CommentAvatarClickListener extends DebouncedClickListener {
    final CommentAdapter owner;
    final CYZSComment comment;

    CommentAvatarClickListener(CommentAdapter owner, CYZSComment comment) {
        this.owner = owner;
        this.comment = comment;
    }

    @Override
    public void onDebouncedClick(View v) {
        ProfileNavigator.openPersonalPage(owner.context, comment.avatarLink, comment.userId, 0, false, comment.userType);
    }
}
