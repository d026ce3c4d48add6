/*
 * On a tap of a video ad, launches MediaPlayerActivity with the model's videoLink and title, then
 * records a click statistic with code 245, statTag and the advertisementId from the holder's
 * current data.
 */
package com.dralalio.app.android.ui.page.icy.home.select.viewholder;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.activity.MediaPlayerActivity;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectAdvItemModel;

/**
 * ICY - 推荐 - 视频 - 二级ViewHolder - ClickListener
 */
class ICYSelectVideoClickListener extends DebouncedClickListener {

    final ICYSelectVideoViewHolder holder;
    final ICYSelectAdvItemModel model;
    final String statTag;

    ICYSelectVideoClickListener(ICYSelectVideoViewHolder holder, ICYSelectAdvItemModel model, String statTag) {
        this.holder = holder;
        this.model = model;
        this.statTag = statTag;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The player gets the holder's context. The video link and title come from the model
        // captured when the listener was created.
        MediaPlayerActivity.launchWithFormat(holder.mContext, model.videoLink, model.title);
        //统计点击
        StatisticsController
                .getInstance(AppContext.baseContext)
                .statClickDefault(245,
                        statTag,
                        String.valueOf(holder.mData.advertisementId));
    }

}
