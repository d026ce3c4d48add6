/*
 * Receives countdown changes from a widget and writes the start and end time left into the
 * fragment's market detail, so the stored values follow the shown countdown.
 */
package com.dralalio.app.android.ui.page.night;

import com.dralalio.app.android.ui.page.night.widget.TimeLeftChangeListener;

class NightMarketCountDownListener implements TimeLeftChangeListener{
    final NightMarketViewPagerFragment owner;
    NightMarketCountDownListener(NightMarketViewPagerFragment owner){
        this.owner = owner;
    }
    @Override
    public void onTimeChanged(long start, long end) {
        // Skipped while the market data or its detail is not yet set.
        if (owner.marketData != null && owner.marketData.detail != null) {
            owner.marketData.detail.startTimeLeft = start;
            owner.marketData.detail.endTimeLeft = end;
        }
    }
}
