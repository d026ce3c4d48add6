/*
 * Opens the share chooser for the post shown on BroadcastDetailActivity when its share button is
 * tapped.
 */
package com.dralalio.app.android.ui.page.broadcast;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;

/**
 * type: BroadcastDetailActivity 上的【分享】按钮的单击事件监听器
 */
class BroadcastShareListener extends DebouncedClickListener {

    final BroadcastDetailActivity activity;

    BroadcastShareListener(BroadcastDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Reads activity.broadcast directly, so the post must be loaded before this runs; the
        // subtitle puts a fixed label in front of the author's name.
        CYZSShareViewChooser.startBroadcastShare(activity, activity.broadcastId, activity.broadcast.shareLink, "来自穿衣助手 " + activity.broadcast.username, activity.broadcast.title, activity.broadcast.categoryName, activity.broadcast.image);
    }

}
