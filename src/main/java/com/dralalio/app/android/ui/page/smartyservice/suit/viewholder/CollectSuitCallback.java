/*
 * Collect callback for a suit row that records a statistics event only when the reported result is
 * true.
 */
package com.dralalio.app.android.ui.page.smartyservice.suit.viewholder;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.ResultCallback;

class CollectSuitCallback implements ResultCallback<Boolean> {

    final SmartyServiceSuitVH checked;

    CollectSuitCallback(final SmartyServiceSuitVH smartyServiceSuitVH) {
        checked = smartyServiceSuitVH;
    }

    @Override
    public void onResult(Boolean aBoolean) {
        // On false nothing is tracked, so only a successful collect is counted.
        if (aBoolean) {
            EventStats.trackEvent("recommendSuit", "", "collectSuit");
        }
    }
}
