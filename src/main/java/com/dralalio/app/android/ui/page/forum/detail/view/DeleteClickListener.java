/*
 * Opens the owner view's delete confirmation dialog for the thread when the delete button is
 * tapped. No request is sent until that dialog is confirmed.
 */
package com.dralalio.app.android.ui.page.forum.detail.view;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.detail.model.ThreadInfo;

class DeleteClickListener extends DebouncedClickListener {
    private final PostMajorContentView owner;
    private final ThreadInfo thread;

    DeleteClickListener(PostMajorContentView owner, ThreadInfo thread) {
        this.owner = owner;
        this.thread = thread;
    }

    @Override
    public void onDebouncedClick(View v) {
        owner.showDeleteDialog(thread);
    }
}
