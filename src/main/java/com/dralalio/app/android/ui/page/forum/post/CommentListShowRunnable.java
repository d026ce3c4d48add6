/*
 * Runs after the layout shrinks, recording the container height as keyboardHeight, then expanding
 * the content area and showing the mask.
 */
package com.dralalio.app.android.ui.page.forum.post;

import android.view.View;

class CommentListShowRunnable implements Runnable {
    final CommentListHeightListener parent;

    CommentListShowRunnable(CommentListHeightListener commentListHeightListener) {
        parent = commentListHeightListener;
    }

    @Override
    public void run() {
        // The height is read before expandContentArea changes the layout.
        parent.activity.keyboardHeight = parent.activity.contentContainer.getHeight();
        parent.activity.expandContentArea();
        parent.activity.smileyMask.setVisibility(View.VISIBLE);
    }
}
