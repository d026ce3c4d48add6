/*
 * Records a click statistic for an item in a horizontal list. Given a list position, it looks up
 * that entry's advertisementId in the holder's data and sends it with statTag under code 245.
 */
package com.dralalio.app.android.ui.page.icy.home.select.viewholder;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.ResultCallback;

/**
 * 栏目位置统计
 */
class ICYSelectHorStatListener implements ResultCallback<Integer> {

    final ICYSelectHorLocationVIewHolder holder;
    final String statTag;

    ICYSelectHorStatListener(ICYSelectHorLocationVIewHolder holder, String statTag) {
        this.holder = holder;
        this.statTag = statTag;
    }

    @Override
    public void onResult(Integer position) {
        // The position must be a valid index into holder.mData.list, and the lookup happens at
        // click time, so it reads whatever data the holder has then.
        int advertisementId = holder.mData.list.get(position).advertisementId;
        StatisticsController
                .getInstance(AppContext.baseContext)
                .statClickDefault(245, statTag, String.valueOf(advertisementId));
    }

}
