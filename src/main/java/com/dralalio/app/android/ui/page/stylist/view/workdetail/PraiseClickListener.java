/*
 * Forwards each debounced tap to the work item view's togglePraise. The listener keeps no state of
 * its own besides that view.
 */
package com.dralalio.app.android.ui.page.stylist.view.workdetail;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class PraiseClickListener extends DebouncedClickListener {
    final WorkDetailWorkItemView workItemView;

    PraiseClickListener(WorkDetailWorkItemView workItemView) {
        this.workItemView = workItemView;
    }

    @Override
    public void onDebouncedClick(View v) {
        workItemView.togglePraise();
    }
}
