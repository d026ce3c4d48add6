/*
 * Runs once the keyboard shows. It stores the list container's current height in fixedListHeight,
 * calls resetListLayoutHeight and shows the anchor view. When the list has a tag, it scrolls to
 * that tag plus the given position.
 */
package com.dralalio.app.android.ui.base.activity;

import android.view.View;
import android.widget.ListView;

import com.dralalio.app.android.utils.LogUtil;

class ShowKeyboardRunnable implements Runnable {
    final BaseCommentListActivity activity;
    final int position;

    ShowKeyboardRunnable(BaseCommentListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        // The list height is read before the list is pinned to it.
        activity.fixedListHeight = activity.listContainer.getHeight();
        activity.resetListLayoutHeight();
        activity.anchorView.setVisibility(View.VISIBLE);
        ListView listView = activity.refreshListView.getRefreshableView();
        LogUtil.debug("评论 showKeyboardTask listview tag is " + listView.getTag());
        // Without a tag the list does not scroll; for example, tag 4 with position 1 scrolls to 5.
        if (listView.getTag() != null) {
            int post = (Integer) listView.getTag() + position;
            activity.scrollToPosition(post);
        }
    }
}
