/*
 * Item click listener for BaseSwipeListFragment that reports each click to VdsAgent and then
 * passes the same arguments to the fragment's onItemClick.
 */
package com.dralalio.app.android.ui.base.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Forwards list item clicks to the fragment.
 */
class SwipeListItemClickListener implements AdapterView.OnItemClickListener {
    final BaseSwipeListFragment fragment;

    SwipeListItemClickListener(BaseSwipeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reporting comes before forwarding, so the click is recorded even if the fragment's
        // handler throws.
        VdsAgent.onItemClick(this, parent, view, position, id);
        fragment.onItemClick(parent, view, position, id);
    }
}
