/*
 * Forwards taps on a CollocationGridView's cells to the grid's adapter, after first passing them
 * to VdsAgent. The adapter field is read on every click, so the listener follows whichever adapter
 * setColumnCount has installed.
 */
package com.dralalio.app.android.ui.page.collocation.otherSelect;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Describe: GridView的Item点击事件监听
 */
class CollocationGridItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final CollocationGridView gridView;

    CollocationGridItemClickListener(CollocationGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        gridView.adapter.onItemClick(parent, view, position, id);
    }
}
