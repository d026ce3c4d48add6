/*
 * Runs the work list's back action on a debounced click of the top bar's back icon, passing the
 * clicked view on.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class WorkBackClickListener extends DebouncedClickListener {

    final WorkListActivity activity;

    WorkBackClickListener(WorkListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.goBack(v);
    }
}
