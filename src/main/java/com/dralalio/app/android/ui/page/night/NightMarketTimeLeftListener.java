/*
 * Copies each countdown update into the loader's shared detail, so its start and end time-left
 * values follow the timer. Updates are dropped while the loader or its detail is null.
 */
package com.dralalio.app.android.ui.page.night;

import com.dralalio.app.android.ui.page.night.widget.TimeLeftListener;

class NightMarketTimeLeftListener implements TimeLeftListener {
    final NightMarketFragment fragment;

    NightMarketTimeLeftListener(NightMarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeChanged(long startTimeLeft,
                              long endTimeLeft) {
        if (fragment.dataLoader != null && fragment.dataLoader.detail != null) {
            fragment.dataLoader.detail.startTimeLeft = startTimeLeft;
            fragment.dataLoader.detail.endTimeLeft = endTimeLeft;
        }
    }
}
