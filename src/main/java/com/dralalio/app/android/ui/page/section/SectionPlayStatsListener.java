/*
 * Sends play statistics when the controller clears a video, through EventStats and, for finished
 * ForumContentListModel items, through StatisticsController. Plays watched for under one second,
 * or ending within the first second, are dropped. For the rest, the full-screen flag, total
 * length, played time and end position are sent in whole seconds.
 */
package com.dralalio.app.android.ui.page.section;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.video.VideoItemInfo;
import com.dralalio.app.android.video.VideoRemovedListener;

import java.util.HashMap;

class SectionPlayStatsListener implements VideoRemovedListener {
    final SectionActivity activity;

    SectionPlayStatsListener(SectionActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onVideoCleared(VideoItemInfo videoInfo)    {
        // Integer division: 999 ms gives 0 and returns, while 1000 ms gives 1 and goes on.
        if (videoInfo.getPlayedDuration() / 1000 == 0) {
            return;
        }
        if (videoInfo.getPlayEndPosition() / 1000 == 0) {
            return;
        }
        HashMap<String, String> params = new HashMap<>(); //是否是全屏，0表示否 1表示是
        params.put("isFullScreen", String.valueOf(videoInfo.isFullscreen() ? 1 : 0));
        params.put("length", String.valueOf(videoInfo.getVideoDuration() / 1000)); //视频总长，单位秒
        params.put("duration", String.valueOf(videoInfo.getPlayedDuration() / 1000)); //播放时长，单位秒
        params.put("station", String.valueOf(videoInfo.getPlayEndPosition() / 1000));  //播放结束位置，单位秒
        // The label records whether the play started automatically or by a click.
        EventStats.trackEventWithType("inspireSection", "", "playVideo", videoInfo.isAutoPlay() ? "autoPlay" : "clickPlay", params);
        LogUtil.debugFormat("jordan", "视频时长统计：" + params.toString());
        if (videoInfo instanceof ForumContentListModel) {
            // Tolerance for counting a play as finished, in milliseconds like the duration: 1 s for
            // durations under 30 s, otherwise 10 s. With duration 120000, an end at 110000 counts
            // and an end at 109999 does not.
            long resList = videoInfo.getVideoDuration() < 30000 ? 1000L :10000L;
            if (videoInfo.getVideoDuration() - resList <= videoInfo.getPlayEndPosition()) {
                // Code "8" with 270 is the same stat that SectionVideoCallback.onAutoComplete
                // sends, so a finished play can be counted from both places.
                ForumContentListModel video = (ForumContentListModel) videoInfo;
                StatisticsController.getInstance(activity)
                        .statClickNumericId(270, video.getType(), "8", video.getRelatedId());
            }
        }
    }
}
