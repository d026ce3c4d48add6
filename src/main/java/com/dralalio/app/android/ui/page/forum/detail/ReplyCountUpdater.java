/*
 * The activity runs this after a reply is removed; it shows the data source's replyCount in the
 * comment bar and redraws the whole list, and does nothing while the adapter is null.
 */
package com.dralalio.app.android.ui.page.forum.detail;

import com.dralalio.app.android.data.ForumPostDetailDataSource;

class ReplyCountUpdater implements Runnable {

    final ForumPostDetailActivity activity;

    ReplyCountUpdater(ForumPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.adapter == null) {
            return;
        }
        activity.commentView.setCommentCount(((ForumPostDetailDataSource) activity.dataModel).threadInfo.replyCount);
        ((ForumPostDetailAdapter) activity.adapter).notifyDataSetChanged();
    }
}
