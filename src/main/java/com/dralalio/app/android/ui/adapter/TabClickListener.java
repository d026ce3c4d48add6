/*
 * Handles a tap on one tab. If that tab is not already selected, it writes the position into the
 * adapter, redraws all tabs and then reports the new index to the listener, which may be null.
 * Tapping the tab that is already selected does nothing.
 */
package com.dralalio.app.android.ui.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class TabClickListener implements View.OnClickListener {
    final TabAdapter adapter;
    final int position;

    TabClickListener(TabAdapter tabAdapter, int position) {
        this.adapter = tabAdapter;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (this.adapter.selectedPosition != this.position) {
            this.adapter.selectedPosition = this.position;
            this.adapter.notifyDataSetChanged();
            if (this.adapter.listener != null) {
                this.adapter.listener.onTabSelected(this.adapter.selectedPosition);
            }
        }
    }
}
