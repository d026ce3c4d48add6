/*
 * Debounced click handler that plays the holder's current reply video, then records a click
 * statistic tagged with the video's title.
 */
package com.dralalio.app.android.ui.page.forum.commentpost.vh;

import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.activity.MediaPlayerActivity;
import com.dralalio.app.android.ui.page.forum.detail.ForumPostDetailActivity;

class ReplyVideoClickListener extends DebouncedClickListener {
  final CommentPostVH holder;
  ReplyVideoClickListener(CommentPostVH holder) { this.holder = holder; }

  @Override
  public void onDebouncedClick(View v) {
    // In the post detail screen the full player is launched with that screen's share title,
    // content, image, link and thread id plus the fixed 18. Any other context gets the plain
    // launch with only link, title and format.
    if (holder.mContext instanceof ForumPostDetailActivity) {
      ForumPostDetailActivity context = (ForumPostDetailActivity) holder.mContext;
      MediaPlayerActivity.launchFull(holder.mContext,
                                     holder.data.video.videoLink,
                                     holder.data.video.title,
                                     holder.data.video.format,
                                     context.getShareTitle(),
                                     context.getShareContent(),
                                     context.getShareImage(),
                                     context.getShareLink(),
                                     18, context.getThreadId());
    } else {
      MediaPlayerActivity.launch(holder.mContext, holder.data.video.videoLink,
                                 holder.data.video.title,
                                 holder.data.video.format);
    }
    // The statistic is sent after either launch, and no response handler is attached.
    StatisticsController
      .getInstance(holder.mContext)
      .statClickDefault(183, "3",
                        holder.data.video.title);
  }
}
