/*
 * Click handler that records the click with the GrowingIO agent and then starts
 * DressManualActivity from the search suit activity held since construction.
 */
package com.dralalio.app.android.ui.page.search.suit;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.ui.page.fashion.dressmanual.DressManualActivity;

class SuitDressManualClickListener implements View.OnClickListener
{
    final SearchSuitActivity activity;

    SuitDressManualClickListener(final SearchSuitActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(final View view) {
        VdsAgent.onClick(this, view);
        // The stored activity is the launch context.
        DressManualActivity.start(this.activity);
    }
}
