/*
 * Starts playback of a video and records the click. When the adapter holds media details with a
 * media object, it launches the full player with the media's subject, brief, share link, id and a
 * cover image. Otherwise it launches the plain player with only the video's link, title and
 * format. In both cases a click statistic with 183, sub type "2" and the video title is sent
 * afterwards.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.bean.CYZSMedia;
import com.dralalio.app.android.bean.CYZSVideo;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.activity.MediaPlayerActivity;

class VideoClickListener extends DebouncedClickListener {
    final FashionDetailAdapter4 owner;
    final CYZSVideo video;

    VideoClickListener(FashionDetailAdapter4 owner, CYZSVideo video) {
        this.owner = owner;
        this.video = video;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Both checks are needed, because details may exist with a null media object.
        if ((null != owner.mediaDetail) && (null != owner.mediaDetail.media)) {
            CYZSMedia media = owner.mediaDetail.media;
            String coverImage = owner.mediaDetail.media.shareImage;
            // The cover prefers shareImage and falls back to bigCoverImage when shareImage is
            // empty.
            if (TextUtils.isEmpty(coverImage)) {
                coverImage = owner.mediaDetail.media.bigCoverImage;
            }
            MediaPlayerActivity.launchFull(owner.context, video.videoLink, video.title, video.format, media.subject, media.brief, coverImage, media.shareLink, 3, media.mediaId);
        } else {
            MediaPlayerActivity.launch(owner.context, video.videoLink, video.title, video.format);
        }
        // Runs after either launch; its callback does nothing with the response.
        StatisticsController.getInstance(owner.context).statClickWithSubType(183, "2", video.title, new VideoCallback(this));
    }
}
