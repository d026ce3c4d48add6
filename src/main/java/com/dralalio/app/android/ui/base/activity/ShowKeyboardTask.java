/*
 * Runnable that stores the list container's current height in fixedListHeight before
 * resetListLayoutHeight runs, then shows the anchor view. It scrolls to the list view's Integer
 * tag plus the offset, for example tag 3 with offset 2 scrolls to 5, and does not scroll when
 * there is no tag.
 */
package com.dralalio.app.android.ui.base.activity;

import android.view.View;
import android.widget.ListView;

import com.dralalio.app.android.utils.LogUtil;

class ShowKeyboardTask implements Runnable {
    final BaseCommentListActivity activity;
    final int offset;

    ShowKeyboardTask(BaseCommentListActivity activity, int offset) {
        this.activity = activity;
        this.offset = offset;
    }

    @Override
    public void run() {
        this.activity.fixedListHeight = this.activity.listContainer.getHeight();
        this.activity.resetListLayoutHeight();
        this.activity.anchorView.setVisibility(View.VISIBLE);
        ListView listView = this.activity.refreshListView.getRefreshableView();
        LogUtil.debug("评论 showKeyboardTask listview tag is " + listView.getTag());
        if (listView.getTag() != null) {
            int i = offset + ((Integer) listView.getTag()).intValue();
            this.activity.scrollToPosition(i);
        }
    }
}
