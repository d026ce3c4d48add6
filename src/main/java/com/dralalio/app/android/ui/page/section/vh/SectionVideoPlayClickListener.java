/*
 * Starts inline playback when the play button of a video row is tapped, refreshes the list and
 * turns off auto-play on the tapped item's video.
 */
package com.dralalio.app.android.ui.page.section.vh;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;
import com.dralalio.app.android.ui.page.section.SectionActivity;

class SectionVideoPlayClickListener extends DebouncedClickListener {
    final SectionVideoVH holder;
    final int position;
    final ForumContentListModel model;

    SectionVideoPlayClickListener(SectionVideoVH holder, int position, ForumContentListModel model) {
        this.holder = holder;
        this.position = position;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The play tag is reset to -1 before startVideo, and notifyDataSetChanged then rebinds the
        // rows so each one's bindTo calls switchView against the new playing position.
        holder.listVideoUtil.setPlayTag(-1, SectionActivity.TAG);
        holder.listVideoUtil.startVideo(holder.value.getVideo(), position, SectionActivity.TAG, model);
        holder.adapter.notifyDataSetChanged();
        if (model.getVideo() != null) {
            model.getVideo().setAutoPlay(false);
        }
        EventStats.trackEventWithType("section", "", "inspirecontent", "playvideo", null);
    }
}
