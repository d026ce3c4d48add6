package com.dralalio.app.android.ui.page.forum.detail.view;

import android.view.View;

import com.dralalio.app.android.click.SafeClickListener;
import com.dralalio.app.android.data.PostDetail;

/**
 * Only opens the confirmation dialog; nothing is sent until the user confirms.
 */
class DeleteClickListener extends SafeClickListener {
    private final PostMajorContentView owner;
    private final PostDetail thread;

    DeleteClickListener(PostMajorContentView owner, PostDetail thread) {
        this.owner = owner;
        this.thread = thread;
    }

    @Override
    public void onSafeClick(View v) {
        owner.showDeleteDialog(thread);
    }
}
