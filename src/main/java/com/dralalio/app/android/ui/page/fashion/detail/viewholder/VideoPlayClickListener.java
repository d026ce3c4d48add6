/*
 * Debounced click handler for the banner's play button. It launches the media player, then sends a
 * play statistic in either case, with the response going to VideoPlayCallback. With a media detail
 * present, it opens the full player with the media's share data. Otherwise it opens the basic
 * player with only the video's link, title and format.
 */
package com.dralalio.app.android.ui.page.fashion.detail.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.bean.CYZSMedia;
import com.dralalio.app.android.bean.CYZSMediaDetail;
import com.dralalio.app.android.bean.CYZSVideo;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.activity.MediaPlayerActivity;

/**
 * 视频播放
 */
class VideoPlayClickListener extends DebouncedClickListener {
    final FashionBannerVH holder;
    final CYZSMediaDetail detail;
    final CYZSVideo video;

    VideoPlayClickListener(FashionBannerVH holder, CYZSMediaDetail detail, CYZSVideo video) {
        this.holder = holder;
        this.detail = detail;
        this.video = video;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (detail != null && detail.media != null) {
            CYZSMedia media = detail.media;
            String imgUrl = detail.media.shareImage;
            // An empty share image falls back to the media's big cover image, so the player still
            // receives an image URL when no share image is set.
            if (TextUtils.isEmpty(imgUrl)) {
                imgUrl = detail.media.bigCoverImage;
            }
            MediaPlayerActivity.launchFull(holder.mContext, video.videoLink,
                    video.title, video.format,
                    media.subject, media.brief, imgUrl, media.shareLink, 3, media.mediaId);
        } else {
            MediaPlayerActivity.launch(holder.mContext, video.videoLink, video.title, video.format);
        }

        // 统计视频播放
        StatisticsController.getInstance(holder.mContext)
                .statClickWithSubType(183, "2", video.title, new VideoPlayCallback(this));
    }
}
