/*
 * Reacts to player events for the section list, keeping sound muted in the list and on in full
 * screen. It sends StatisticsController stats with id 270: "7" when a video is prepared, "9" on
 * entering full screen and "8" on automatic completion. Every handler checks activity.videoView
 * first, because onDestroy clears it. Stats are sent only when the first extra object is a
 * ForumContentListModel.
 */
package com.dralalio.app.android.ui.page.section;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;
import com.dralalio.videoplayer.GSYVideoManager;
import com.dralalio.videoplayer.listener.SampleVideoCallBack;

class SectionVideoCallback extends SampleVideoCallBack {
    final SectionActivity activity;

    SectionVideoCallback(SectionActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPrepared(String url, Object... objects) {
        if (activity.videoView != null) {
            // Muted unless the player is already full screen when preparation finishes.
            GSYVideoManager.instance().setNeedMute(!activity.videoView.getPlayer().isIfCurrentIsFullscreen());
            if (objects != null && objects.length > 0 && objects[0] instanceof ForumContentListModel) {
                ForumContentListModel video = (ForumContentListModel) objects[0];
                StatisticsController.getInstance(activity)
                        .statClickNumericId(270, video.getType(), "7", video.getRelatedId());
            }
        }
        // Here the base handler runs after this one, while in the other handlers it runs before
        // the extra work.
        super.onPrepared(url, objects);
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        super.onEnterFullscreen(url, objects);
        if (activity.videoView != null) {
            if (activity.videoView.getCurrentVideo() != null) {
                // Unmuting and the full-screen flag happen only when the controller has a current
                // item.
                GSYVideoManager.instance().setNeedMute(false);
                activity.videoView.getCurrentVideo().setFullscreen(true);
                if (objects != null && objects.length > 0 && objects[0] instanceof ForumContentListModel) {
                    ForumContentListModel video = (ForumContentListModel) objects[0];
                    StatisticsController.getInstance(activity)
                            .statClickNumericId(270, video.getType(), "9", video.getRelatedId());
                }
            }
        }
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        super.onQuitFullscreen(url, objects);
        if (activity.videoView != null) {
            // Returns the inline player to its normal state, clears the item's full-screen flag if
            // there is an item, and mutes again for the list.
            activity.videoView.getPlayer().restoreNormalState();
            if (activity.videoView.getCurrentVideo() != null) {
                activity.videoView.getCurrentVideo().setFullscreen(false);
            }
            GSYVideoManager.instance().setNeedMute(true);
        }
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        super.onAutoComplete(url, objects);
        if (activity.videoView != null) {
            if (objects != null && objects.length > 0 && objects[0] instanceof ForumContentListModel) {
                ForumContentListModel video = (ForumContentListModel) objects[0];
                StatisticsController.getInstance(activity)
                        .statClickNumericId(270, video.getType(), "8", video.getRelatedId());
            }
        }
    }
}
