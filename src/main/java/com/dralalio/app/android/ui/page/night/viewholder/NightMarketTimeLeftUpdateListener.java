/*
 * Copies each countdown update from the time-left widget into the model that a group holder is
 * bound to, so the model's remaining times follow the ticking view.
 */
package com.dralalio.app.android.ui.page.night.viewholder;

import com.dralalio.app.android.bean.TimeLeftModel;
import com.dralalio.app.android.ui.page.night.widget.TimeLeftChangeListener;

/**
 * time left change listener
 */
class NightMarketTimeLeftUpdateListener implements TimeLeftChangeListener {
    final NightMarketGroupTimeleftViewHolder holder;
    final TimeLeftModel model;

    NightMarketTimeLeftUpdateListener(NightMarketGroupTimeleftViewHolder holder, TimeLeftModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onTimeChanged(long startTime, long endTime) {
        //时间一秒一秒的递减,到0就结束了
        model.startTimeLeft = startTime;
        // Values are stored as given; startTime can be negative once the start phase has passed.
        model.endTimeLeft = endTime;
    }

}
