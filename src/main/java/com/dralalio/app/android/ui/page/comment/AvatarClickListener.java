/*
 * Debounced click handler for a comment's avatar. It opens the commenter's personal page through
 * ProfileNavigator, using the adapter's context and the comment's avatarLink, userId and userType.
 * Comments with isFromTaobao set are ignored.
 */
package com.dralalio.app.android.ui.page.comment;

import android.view.View;

import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ProfileNavigator;

class AvatarClickListener extends DebouncedClickListener {

    final CommentAdapter adapter;

    final CYZSComment comment;

    AvatarClickListener(CommentAdapter adapter, CYZSComment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (!comment.isFromTaobao) {
            ProfileNavigator.openPersonalPage(adapter.context, comment.avatarLink, comment.userId,
                    0, false, comment.userType);
        }
    }
}
