/*
 * Runs once the keyboard hides. Unless the comment widget's keepVisible is set, it hides the
 * anchor view and gives the list full weight. It then may scroll the list to its Integer tag, or 0
 * without a tag, plus the given position.
 */
package com.dralalio.app.android.ui.base.activity;

import android.view.View;
import android.widget.ListView;

import com.dralalio.app.android.utils.LogUtil;

class HideKeyboardRunnable implements Runnable {
    final BaseCommentListActivity activity;
    final int position;

    HideKeyboardRunnable(BaseCommentListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        if (!activity.commentWidget.keepVisible) {
            activity.anchorView.setVisibility(View.GONE);
            activity.setListFullWeight();
        }
        ListView listView = (ListView) activity.refreshListView.getRefreshableView();
        int post = 0;
        if (listView.getTag() != null) {
            LogUtil.debug("tag is not null!");
            // The tag must be an Integer, or this cast throws.
            post = (Integer) listView.getTag();
        }

        LogUtil.debug("评论 hideKeyboardTask post position is " + post
                + ", hasCommented = " + activity.commentSent);
        post = post + position;
        // The list scrolls only after a comment was sent or when the list has a tag; for example,
        // tag 3 with position 2 scrolls to 5.
        if (activity.commentSent || listView.getTag() != null) {
            activity.scrollToPosition(post);
        }
    }
}
