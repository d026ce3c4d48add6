/*
 * When a video is cleared from the forum home, records how it was played: a playVideo event with a
 * fullscreen flag and lengths in whole seconds, and, for a ForumContentListModel that stopped near
 * its end, a 270 click with code "8".
 */
package com.dralalio.app.android.ui.page.forum.home;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.video.VideoItemInfo;
import com.dralalio.app.android.video.VideoRemovedListener;

import java.util.HashMap;
import java.util.Map;

class ForumVideoStatsListener implements VideoRemovedListener {
    final ForumNewHomeFragment fragment;

    ForumVideoStatsListener(ForumNewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVideoCleared(VideoItemInfo itemInfo) {
        if (this.fragment.getActivity() != null) {
            if (itemInfo != null) {
                // Integer division drops partial seconds, so a play of under 1000 ms, or one
                // ending before 1000 ms, sends nothing.
                if (itemInfo.getPlayedDuration() / 1000L != 0L && itemInfo.getPlayEndPosition() / 1000L != 0L) {
                    Map<String, String> eventData = new HashMap<>();
                    eventData.put("isFullScreen", String.valueOf(itemInfo.isFullscreen()?1:0));
                    eventData.put("length", String.valueOf(itemInfo.getVideoDuration() / 1000L));
                    eventData.put("duration", String.valueOf(itemInfo.getPlayedDuration() / 1000L));
                    eventData.put("station", String.valueOf(itemInfo.getPlayEndPosition() / 1000L));
                    // The event label tells auto-started playback apart from playback started by a
                    // click.
                    EventStats.trackEventWithType("inspireHome", "", "playVideo", itemInfo.isAutoPlay()?"autoPlay":"clickPlay", eventData);
                    LogUtil.info("alex,视频时长统计：" + eventData.toString());
                    if (itemInfo instanceof ForumContentListModel) {
                        boolean isPlayComplete;
                        // Completion allows 1 s of slack for videos under 30 s and 10 s otherwise:
                        // a 20000 ms video ending at 19200 counts (19000 <= 19200), a 60000 ms one
                        // ending at 49000 does not (50000 > 49000).
                        if (itemInfo.getVideoDuration() < 30000L) {
                            isPlayComplete = itemInfo.getVideoDuration() - 1000L <= itemInfo.getPlayEndPosition();
                        } else {
                            isPlayComplete = itemInfo.getVideoDuration() - 10000L <= itemInfo.getPlayEndPosition();
                        }

                        if (isPlayComplete) {
                            ForumContentListModel item = (ForumContentListModel)itemInfo;
                            StatisticsController.getInstance(this.fragment.getActivity()).statClickNumericId(270, item.getType(), "8", item.getRelatedId());
                        }
                    }

                }
            }
        }
    }
}
