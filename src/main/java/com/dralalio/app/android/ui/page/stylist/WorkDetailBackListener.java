/*
 * Debounced click handler on the work detail page that passes the clicked view to the activity's
 * goBack method.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class WorkDetailBackListener extends DebouncedClickListener {
    final StyWorkDetailActivity activity;

    WorkDetailBackListener(StyWorkDetailActivity styWorkDetailActivity) {
        this.activity = styWorkDetailActivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        this.activity.goBack(view);
    }
}
