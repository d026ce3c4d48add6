/*
 * Click handler that reports the click to GrowingIO and opens DressManualActivity, reading the
 * host activity from the fragment at click time instead of storing it.
 */
package com.dralalio.app.android.ui.page.search.suit;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.ui.page.fashion.dressmanual.DressManualActivity;

class SuitFragmentDressManualClickListener implements View.OnClickListener
{
    final SearchSuitFragment fragment;

    SuitFragmentDressManualClickListener(final SearchSuitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(final View view) {
        VdsAgent.onClick(this, view);
        // If the fragment's activity field changes, the launch uses whatever that field holds at
        // the moment of the click.
        DressManualActivity.start(this.fragment.activity);
    }
}
