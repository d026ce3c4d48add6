/*
 * On a tap of a video card, launches MediaPlayerActivity with the captured model's video link and
 * title. It then records a click statistic for the holder's current advertisementId under the page
 * name.
 */
package com.dralalio.app.android.ui.page.icy.home.select.viewholder;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.activity.MediaPlayerActivity;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectAdvItemModel;

class VideoItemClickListener extends DebouncedClickListener {
    final ICYSelectVideoViewHolder holder;
    final ICYSelectAdvItemModel model;
    final String pageName;

    VideoItemClickListener(ICYSelectVideoViewHolder holder, ICYSelectAdvItemModel model, String pageName) {
        this.holder = holder;
        this.model = model;
        this.pageName = pageName;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The launch runs first, so the statistic is recorded only if starting the player does not
        // throw.
        MediaPlayerActivity.launchWithFormat(holder.mContext, model.videoLink, model.title);
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(245, pageName, String.valueOf(holder.mData.advertisementId));
    }
}
