/*
 * Debounced click handler that plays a video captured when the listener was built, then sends a
 * click statistic with its own response handler.
 */
package com.dralalio.app.android.ui.page.forum.commentpost.vh;

import android.view.View;

import com.dralalio.app.android.bean.CYZSVideo;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.activity.MediaPlayerActivity;
import com.dralalio.app.android.ui.page.forum.detail.ForumPostDetailActivity;

class VideoPlayClickListener extends DebouncedClickListener {
  final CommentPostVH holder;
  final CYZSVideo video;
  VideoPlayClickListener(CommentPostVH holder, CYZSVideo video) {
    this.holder = holder;
    this.video = video;
  }

  @Override
  public void onDebouncedClick(View v) {
    // In the post detail screen the full player also receives that screen's share fields, the
    // fixed 18 and the thread id; elsewhere only link, title and format are passed.
    if (holder.mContext instanceof ForumPostDetailActivity) {
      ForumPostDetailActivity context = (ForumPostDetailActivity) holder.mContext;
      // Link and title come from the captured video, but the format is read from the holder's
      // current reply video at click time.
      MediaPlayerActivity.launchFull(holder.mContext,
                                     video.videoLink,
                                     video.title,
                                     holder.data.video.format,
                                     context.getShareTitle(),
                                     context.getShareContent(),
                                     context.getShareImage(),
                                     context.getShareLink(),
                                     18, context.getThreadId());
    } else {
      MediaPlayerActivity.launch(holder.mContext, video.videoLink, video.title,
                                 holder.data.video.format);
    }
    // This statistic sends empty strings and a callback that ignores the result, unlike the
    // reply-video listener, which sends the title.
    StatisticsController
      .getInstance(holder.mContext)
      .statClickWithSubType(183,
                            "", "", new VideoPlayStatCallback(this));
  }
}
