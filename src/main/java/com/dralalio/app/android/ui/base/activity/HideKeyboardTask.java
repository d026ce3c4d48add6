/*
 * Runnable that hides the comment anchor and restores the list's full weight when the smiley panel
 * is closed, and may then scroll the list to a stored position plus an offset.
 */
package com.dralalio.app.android.ui.base.activity;

import android.view.View;
import android.widget.ListView;

import com.dralalio.app.android.utils.LogUtil;

class HideKeyboardTask implements Runnable {
    final BaseCommentListActivity activity;
    final int offset;

    HideKeyboardTask(BaseCommentListActivity activity, int offset) {
        this.activity = activity;
        this.offset = offset;
    }

    @Override
    public void run() {
        // The comment layout is hidden only when the smiley panel is not showing.
        if (!this.activity.commentWidget.smileyVisible) {
            this.activity.anchorView.setVisibility(View.GONE);
            this.activity.setListFullWeight();
        }
        ListView listView = this.activity.refreshListView.getRefreshableView();
        // The position is the list view's Integer tag, or 0 if there is no tag; for example, tag 4
        // with offset 1 gives 5. It scrolls only after a comment was sent or when a tag exists.
        int i = 0;
        if (listView.getTag() != null) {
            LogUtil.debug("tag is not null!");
            i = ((Integer) listView.getTag()).intValue();
        }
        LogUtil.debug("评论 hideKeyboardTask post position is " + i + ", hasCommented = " + this.activity.commentSent);
        int j = i + offset;
        if ((this.activity.commentSent) || (listView.getTag() != null)) {
            this.activity.scrollToPosition(j);
        }
    }
}
