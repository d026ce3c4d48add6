/*
 * Adjusts muting and fullscreen flags on the forum home's inline videos as the player changes
 * state, and sends a 270 statistics click with a per-event code when the first extra argument is a
 * ForumContentListModel. Inline playback is muted, fullscreen is unmuted, and leaving fullscreen
 * restores the player and mutes again.
 */
package com.dralalio.app.android.ui.page.forum.home;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;
import com.dralalio.videoplayer.GSYVideoManager;
import com.dralalio.videoplayer.listener.SampleVideoCallBack;

class ForumVideoCallback extends SampleVideoCallBack {
    final ForumNewHomeFragment fragment;

    ForumVideoCallback(ForumNewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        if (this.fragment.videoManager != null && this.fragment.getActivity() != null) {
            // Mutes unless the player is already fullscreen, so inline playback starts silent.
            GSYVideoManager.instance().setNeedMute(!this.fragment.videoManager.getPlayer().isIfCurrentIsFullscreen());
            // The video item travels as the first extra argument; anything else skips the
            // statistic.
            if (objects != null && objects.length > 0 && objects[0] instanceof ForumContentListModel) {
                ForumContentListModel item = (ForumContentListModel)objects[0];
                StatisticsController.getInstance(this.fragment.getActivity()).statClickNumericId(270, item.getType(), "7", item.getRelatedId());
            }
        }

        // The parent callback runs after the mute setting here, while the other events call it
        // first.
        super.onPrepared(url, objects);
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        super.onEnterFullscreen(url, objects);
        if (this.fragment.videoManager != null && this.fragment.videoManager.getCurrentVideo() != null) {
            GSYVideoManager.instance().setNeedMute(false);
            // Records the fullscreen state on the current video item.
            this.fragment.videoManager.getCurrentVideo().setFullscreen(true);
            if (objects != null && objects.length > 0 && objects[0] instanceof ForumContentListModel) {
                ForumContentListModel item = (ForumContentListModel)objects[0];
                StatisticsController.getInstance(this.fragment.getActivity()).statClickNumericId(270, item.getType(), "9", item.getRelatedId());
            }
        }
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        super.onQuitFullscreen(url, objects);
        if (this.fragment.videoManager != null && this.fragment.getActivity() != null) {
            // Puts the inline player back to its normal state before clearing the fullscreen flag
            // and muting again.
            this.fragment.videoManager.getPlayer().restoreNormalState();
            if (this.fragment.videoManager.getCurrentVideo() != null) {
                this.fragment.videoManager.getCurrentVideo().setFullscreen(false);
            }
            GSYVideoManager.instance().setNeedMute(true);
        }
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        super.onAutoComplete(url, objects);
        // Code "8" is also sent by ForumVideoStatsListener when a cleared video stopped near its
        // end.
        if (this.fragment.videoManager != null && this.fragment.getActivity() != null && objects != null && objects.length > 0 && objects[0] instanceof ForumContentListModel) {
            ForumContentListModel item = (ForumContentListModel)objects[0];
            StatisticsController.getInstance(this.fragment.getActivity()).statClickNumericId(270, item.getType(), "8", item.getRelatedId());
        }
    }
}
