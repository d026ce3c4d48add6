package com.dralalio.app.android.ui.page.user.person;

import android.view.View;

import com.dralalio.app.android.callback.SafeClickListener;

/**
 * Back button of the work list title bar. It hands the click to the activity's goBack.
 */
class BackClickListener extends SafeClickListener {
    final WorkListActivity activity;

    BackClickListener(WorkListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        activity.goBack(v);
    }
}
