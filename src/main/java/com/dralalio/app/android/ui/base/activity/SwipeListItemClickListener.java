/*
 * Item click listener for the swipe-menu list that reports the click to VdsAgent and then passes
 * the same parent, view, position and id to the activity's onItemClick.
 */
package com.dralalio.app.android.ui.base.activity;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class SwipeListItemClickListener implements AdapterView.OnItemClickListener {
    final BaseSwipeListActivity activity;

    SwipeListItemClickListener(BaseSwipeListActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        activity.onItemClick(parent, view, position, id);
    }
}
