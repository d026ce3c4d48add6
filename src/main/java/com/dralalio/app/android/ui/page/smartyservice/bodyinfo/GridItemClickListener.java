/*
 * Forwards each item click on the grid to onItemClick of gridView.adapter, after first reporting
 * that click to VdsAgent.
 */
package com.dralalio.app.android.ui.page.smartyservice.bodyinfo;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    final SureBodyInfoGridView gridView;

    GridItemClickListener(SureBodyInfoGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> adapterView, View statusView, int position, long id) {
        // The VdsAgent call goes first, together with the @Instrumented mark, so the click is
        // recorded before the adapter handles it.
        VdsAgent.onItemClick(this, adapterView, statusView, position, id);
        gridView.adapter.onItemClick(adapterView, statusView, position, id);
    }
}
