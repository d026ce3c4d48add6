package com.dralalio.app.android.ui.page.user.person;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * Back button of the work list title bar. It hands the click to the activity's goBack.
 */
class BackClickListener extends DebouncedClickListener {
    final WorkListActivity activity;

    BackClickListener(WorkListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.goBack(v);
    }
}
