/*
 * Opens PostActivity with the layout's postBean and then sends handler message 105, the same
 * message the draft-delete and comment clicks send.
 */
package com.dralalio.app.android.widget;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.post.PostActivity;

class EditPostClickListener extends DebouncedClickListener {
    final PostProgressLayout layout;

    EditPostClickListener(PostProgressLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Started from the application base context rather than from the clicked view's context.
        PostActivity.startFromProgress(AppContext.baseContext, layout.postBean);
        layout.handler.sendEmptyMessage(105);
    }
}
