/*
 * Handles the confirm button of the post delete dialog. It sends deleteThread for the post's
 * threadId and passes the dialog to PostDeleteCallback, which dismisses it once the request ends.
 */
package com.dralalio.app.android.ui.page.user.forum;

import com.dralalio.app.android.bean.CYZSPost;
import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;

class PostDeleteConfirmListener implements DialogClickListener {

    final ForumPostListAdapter adapter;
    final CYZSPost post;
    final int position;

    PostDeleteConfirmListener(ForumPostListAdapter adapter, CYZSPost post, int position) {
        this.adapter = adapter;
        this.post = post;
        this.position = position;
    }

    @Override
    public void onClick(CYZSAlertDialog dialog) {
        adapter.forumController.deleteThread(post.threadId, new PostDeleteCallback(this, dialog));
    }
}
