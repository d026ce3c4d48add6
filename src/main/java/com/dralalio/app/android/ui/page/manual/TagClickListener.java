/*
 * Tap handler for one tag position. Tapping an unselected tag selects it, redraws all tags, and
 * then reports the new position to the adapter's listener if one is set. Tapping the tag that is
 * already selected does nothing.
 */
package com.dralalio.app.android.ui.page.manual;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class TagClickListener implements View.OnClickListener{

    final ManualTagAdapter adapter;
    final int position;

    TagClickListener(ManualTagAdapter adapter, int position) {
        this.adapter=adapter;
        this.position=position;
    }
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if(adapter.selectedPosition != position){
            adapter.selectedPosition = position ;
            adapter.notifyDataSetChanged();
            if(adapter.listener!=null){
                adapter.listener.onTagSelected(adapter.selectedPosition);
            }
        }
    }
    
}
