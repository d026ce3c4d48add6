/*
 * Click handler that reports the click to GrowingIO and logs the Umeng event
 * "SUIT_SEARCH_CLICK_SUIT" against the activity; nothing else happens, so no navigation follows.
 */
package com.dralalio.app.android.ui.page.search.suit;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

class SuitClickTracker implements View.OnClickListener
{
    final SearchSuitActivity activity;

    SuitClickTracker(final SearchSuitActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(final View view) {
        VdsAgent.onClick(this, view);
        MobclickAgent.onEvent(this.activity, "SUIT_SEARCH_CLICK_SUIT");
    }
}
