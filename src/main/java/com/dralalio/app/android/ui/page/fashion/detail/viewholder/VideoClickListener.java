/*
 * Debounced click handler that opens the full media player for a video row. It passes the video's
 * link, title and format, plus the parent media's subject, brief, share image, share link and id.
 */
package com.dralalio.app.android.ui.page.fashion.detail.viewholder;

import android.view.View;

import com.dralalio.app.android.bean.CYZSMedia;
import com.dralalio.app.android.bean.CYZSVideo;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.activity.MediaPlayerActivity;

class VideoClickListener extends DebouncedClickListener {
    final FashionVideoVH holder;
    final CYZSVideo video;
    final CYZSMedia media;

    VideoClickListener(FashionVideoVH holder, CYZSVideo video, CYZSMedia media) {
        this.holder = holder;
        this.video = video;
        this.media = media;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Unlike VideoPlayClickListener, it passes media.shareImage as is, with no cover fallback,
        // and it records no play statistic.
        MediaPlayerActivity.launchFull(holder.mContext, video.videoLink,
                video.title, video.format,
                media.subject, media.brief, media.shareImage, media.shareLink, 3, media.mediaId);
    }
}
