/*
 * Copies each countdown tick into a TimeLeftModel, so the model holds the latest start and end
 * times left reported to this listener.
 */
package com.dralalio.app.android.ui.page.night.viewholder;

import com.dralalio.app.android.bean.TimeLeftModel;
import com.dralalio.app.android.ui.page.night.widget.TimeLeftListener;

class TimeLeftModelUpdater implements TimeLeftListener {
    final NightMarketGroupTimeleftViewHolder holder;
    final TimeLeftModel model;

    TimeLeftModelUpdater(NightMarketGroupTimeleftViewHolder holder, TimeLeftModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onTimeChanged(long startTimeLeft, long endTimeLeft) {
        // Both fields are overwritten together on every callback, with no check of their sign or
        // order.
        model.startTimeLeft = startTimeLeft;
        model.endTimeLeft = endTimeLeft;
    }
}
