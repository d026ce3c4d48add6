/*
 * Callback run when a suit row's extra-id action fires; it records an enter statistics event.
 */
package com.dralalio.app.android.ui.page.smartyservice.suit.viewholder;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.ResultCallback;

class EnterSuitCallback implements ResultCallback<String> {

    final SmartyServiceSuitVH checked;

    EnterSuitCallback(final SmartyServiceSuitVH smartyServiceSuitVH) {
        checked = smartyServiceSuitVH;
    }

    /**
     * The string argument is ignored; every call tracks the same event.
     */
    @Override
    public void onResult(String userDefined) {
        EventStats.trackEvent("recommendSuit", "", "enterSuit");
    }
}
