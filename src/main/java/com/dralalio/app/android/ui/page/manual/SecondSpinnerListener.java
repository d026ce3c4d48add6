/*
 * Mirrors FirstSpinnerListener for the cover flow in the adapter's banner row. On a valid new
 * position it replaces selectedIndex and reloads sub-indexes only when the index id differs. It
 * then moves the banner flow to that position.
 */
package com.dralalio.app.android.ui.page.manual;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class SecondSpinnerListener implements AdapterView.OnItemSelectedListener{
    final SuitManualActivity activity;
    SecondSpinnerListener(SuitManualActivity activity){
        this.activity = activity;
    }
    @Override
    @Instrumented
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Besides FirstSpinnerListener's checks, the condition below needs bannerHolder, which
        // exists only after the adapter has created row 1. Until then, selections here are
        // ignored.
        VdsAgent.onItemSelected(this, parent, view, position, id);
        //position没变化不向下走
        if (!activity.indexList.isEmpty() && activity.selectedIndex != null && position < activity.indexList.size() &&
                activity.manualAdapter.bannerHolder != null && position != activity.manualAdapter.bannerHolder.coverFlow.getSelectedItemPosition()){
            //index有变化才再次请求
            ManualIndex index = activity.indexList.get(position);
            // Example: with selectedIndex id "a", picking an index with id "b" stores it and calls
            // loadSubIndex. Picking one that also has id "a" only moves the flow.
            if (!index.indexId.equals(activity.selectedIndex.indexId)){
                activity.selectedIndex = index;
                activity.loadSubIndex();
            }
            //不论index有没有变化都要setSelection
            activity.manualAdapter.bannerHolder.coverFlow.setSelection(position,false);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
