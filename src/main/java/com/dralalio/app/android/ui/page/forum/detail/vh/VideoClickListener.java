/*
 * Starts playback of a holder's bound video on a debounced tap, then records a click statistic.
 * Inside ForumPostDetailActivity, full-screen playback is launched with the activity's share
 * title, content, image, link and thread id. In any other context, only the link, title and format
 * are passed.
 */
package com.dralalio.app.android.ui.page.forum.detail.vh;

import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.activity.MediaPlayerActivity;
import com.dralalio.app.android.ui.page.forum.detail.ForumPostDetailActivity;

class VideoClickListener extends DebouncedClickListener {
    final PostVideoVH holder;

    VideoClickListener(PostVideoVH holder) {
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The video is read from holder.postBody at tap time, so it reflects whichever body was
        // bound most recently.
        if (holder.mContext instanceof ForumPostDetailActivity) {
            ForumPostDetailActivity activity = (ForumPostDetailActivity) holder.mContext;
            MediaPlayerActivity.launchFull(holder.mContext,
                    holder.postBody.video.videoLink, holder.postBody.video.title, holder.postBody.video.format,
                    activity.getShareTitle(),
                    activity.getShareContent(),
                    activity.getShareImage(),
                    activity.getShareLink(),
                    18,activity.getThreadId());
        } else {
            MediaPlayerActivity.launch(holder.mContext,
                    holder.postBody.video.videoLink, holder.postBody.video.title,
                    holder.postBody.video.format);
        }

        // 统计点击播放
        StatisticsController.getInstance(holder.mContext).statClickDefault(183,"3",holder.postBody.video.title);
    }
}
