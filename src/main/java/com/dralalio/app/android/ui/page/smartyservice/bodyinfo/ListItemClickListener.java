/*
 * Reports each click to VdsAgent and then hands it to onItemToggle of the activity's tag grid
 * adapter, which flips the item's selection and restyles the labels involved.
 */
package com.dralalio.app.android.ui.page.smartyservice.bodyinfo;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final SureBodyInfoActivity activity;

    ListItemClickListener(SureBodyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> adapterView, View statusView, int position, long id) {
        // The grid's adapter must be a SelectableTagAdapter, because the cast in the next
        // statement throws ClassCastException for any other adapter.
        VdsAgent.onItemClick(this, adapterView, statusView, position, id);
        ((SelectableTagAdapter) activity.weaknessGrid.getAdapter()).onItemToggle(adapterView, statusView, position, id);
    }
}
