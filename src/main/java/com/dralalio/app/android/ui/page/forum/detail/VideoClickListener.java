/*
 * Click handler for a video in a post: it starts MediaPlayerActivity and then records a click
 * statistic. Inside ForumPostDetailActivity it uses launchFull with the activity's share content,
 * image, link and thread id. From any other context it uses the plain launch with only link, title
 * and format.
 */
package com.dralalio.app.android.ui.page.forum.detail;

import android.view.View;

import com.dralalio.app.android.bean.CYZSVideo;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.activity.MediaPlayerActivity;

class VideoClickListener extends DebouncedClickListener {

    final ForumPostDetailAdapter adapter;
    final CYZSVideo video;

    VideoClickListener(ForumPostDetailAdapter a, CYZSVideo v) {
        adapter = a;
        video = v;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (adapter.context instanceof ForumPostDetailActivity) {
            ForumPostDetailActivity a = (ForumPostDetailActivity) adapter.context;
            // notifyAdapterIfNeeded() is evaluated as an argument, so it runs before the player
            // launches on every click from the detail activity.
            MediaPlayerActivity.launchFull(adapter.context, video.videoLink, video.title, video.format,
                    a.notifyAdapterIfNeeded(), a.getShareContent(), a.getShareImage(), a.getShareLink(), 18,
                    a.getThreadId());
        } else {
            MediaPlayerActivity.launch(adapter.context, video.videoLink, video.title, video.format);
        }
        // Recorded after either launch branch; the response goes to VideoActionCallback.
        StatisticsController.getInstance(adapter.context).recordClickWithSubTypeId(
                183, "", "", new VideoActionCallback(this));
    }
}
