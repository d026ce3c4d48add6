/*
 * Result callback given to every suit row; each onResult records the same footprint suit collect
 * event through EventStats, whatever the result string is.
 */
package com.dralalio.app.android.ui.page.user.track.suit.adapter;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.ResultCallback;

/**
 * 套装历史详情统计收藏监听器
 */
class SuitCollectStatListener implements ResultCallback<String> {
    final TrackSuitAdapter adapter;

    SuitCollectStatListener(TrackSuitAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResult(String result) {
        EventStats.trackEventWithType("footprint", "", "suit", "collect", null);
    }
}
