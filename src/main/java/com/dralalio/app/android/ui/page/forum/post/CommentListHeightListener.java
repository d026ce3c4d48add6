/*
 * Treats a drop in the watched layout's height as the keyboard opening and a rise or no change as
 * it closing, posting the matching runnable after 100 ms.
 */
package com.dralalio.app.android.ui.page.forum.post;

import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.widget.RectCallback;

class CommentListHeightListener implements RectCallback {

    final PostActivity activity;

    CommentListHeightListener(PostActivity postActivity) {
        activity = postActivity;
    }

    @Override
    public void onLayoutChanged(int left, int currentHeight, int right, int oldHeight) {
        LogUtil.debugFormat("comment list current height is %d,old height is %d", currentHeight, oldHeight);
        if (oldHeight > currentHeight) {
            // Example: old height 1800 and current 1100 give smileyHeight 700, the space the
            // layout lost.
            activity.smileyHeight = oldHeight - currentHeight;
            activity.resizeLayout.postDelayed(new CommentListShowRunnable(this), 100);
        } else {
            activity.resizeLayout.postDelayed(new CommentListHideRunnable(this), 100);
        }
    }

}
