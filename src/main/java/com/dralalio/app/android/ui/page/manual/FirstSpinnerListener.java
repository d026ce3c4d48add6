/*
 * Handles item selection for a cover flow. It acts only when the position is inside indexList,
 * selectedIndex is set, and the position differs from activity.coverFlow's current one. In that
 * case it may switch selectedIndex and reload sub-indexes, then moves activity.coverFlow to the
 * position.
 */
package com.dralalio.app.android.ui.page.manual;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class FirstSpinnerListener implements AdapterView.OnItemSelectedListener{
    final SuitManualActivity activity;
    FirstSpinnerListener(SuitManualActivity activity){
        this.activity = activity;
    }
    @Override
    @Instrumented
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemSelected(this, parent, view, position, id);
        //position没变化不向下走
        if (!activity.indexList.isEmpty() && activity.selectedIndex != null && position < activity.indexList.size() &&
                position != activity.coverFlow.getSelectedItemPosition()){
            //index有变化才再次请求
            ManualIndex index = activity.indexList.get(position);
            // Example: indexList [A, B, C] with B selected, and position 2 picks C. C's id
            // differs, so C is stored and loadSubIndex runs. An index with the same id as B only
            // moves the flow.
            if (!index.indexId.equals(activity.selectedIndex.indexId)){
                // SuitListRunnable later reads selectedIndex.indexId as the adapter's tab id, so
                // the field is set before the reload starts.
                activity.selectedIndex = index;
                activity.loadSubIndex();
            }
            //不论index有没有变化都要setSelection
            activity.coverFlow.setSelection(position,false);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
