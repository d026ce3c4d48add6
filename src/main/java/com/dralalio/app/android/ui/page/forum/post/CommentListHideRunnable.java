/*
 * Runs after the layout grows back: unless the smiley panel is open, it hides the mask and shrinks
 * the content area.
 */
package com.dralalio.app.android.ui.page.forum.post;

import android.view.View;

class CommentListHideRunnable implements Runnable {
    final CommentListHeightListener parent;

    CommentListHideRunnable(CommentListHeightListener commentListHeightListener) {
        parent = commentListHeightListener;
    }

    @Override
    public void run() {
        // With the smiley panel open, the mask and layout are left as they are.
        if (!parent.activity.smileyVisible) {
            parent.activity.smileyMask.setVisibility(View.GONE);
            parent.activity.shrinkContentArea();
        }
    }
}
