/*
 * Result callback given to every suit row; each onResult records the same footprint suit click
 * event through EventStats, whatever the result string is.
 */
package com.dralalio.app.android.ui.page.user.track.suit.adapter;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.ResultCallback;

/**
 * 套装历史详情统计点击监听器
 */
class SuitClickStatListener implements ResultCallback<String> {
    final TrackSuitAdapter adapter;

    SuitClickStatListener(TrackSuitAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResult(String result) {
        EventStats.trackEventWithType("footprint", "", "suit", "click", null);
    }
}
