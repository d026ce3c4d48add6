/*
 * Opens the commenter's personal page when a comment avatar in CommentAdapter is clicked, using
 * the adapter's context and the comment captured when the row was filled.
 */
package com.dralalio.app.android.ui.page.goods.comment;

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
        // Comments flagged isFromTaobao get no navigation, so their avatar click does nothing.
        if (!comment.isFromTaobao) {
            ProfileNavigator.openPersonalPage(adapter.context, comment.avatarLink, comment.userId, 0, false, comment.userType);
        }
    }
}
