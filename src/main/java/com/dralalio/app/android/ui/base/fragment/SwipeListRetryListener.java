/*
 * Plain, non-debounced click listener that reports to VdsAgent, then sets view type 2 before
 * asking for the first page.
 */
package com.dralalio.app.android.ui.base.fragment;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Shows the loading state and requests the first page again.
 */
class SwipeListRetryListener implements View.OnClickListener {
    final BaseSwipeListFragment fragment;

    SwipeListRetryListener(BaseSwipeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        fragment.refreshViewByType(2);
        fragment.requestFirstPage();
    }
}
