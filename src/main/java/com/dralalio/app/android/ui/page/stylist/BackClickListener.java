/*
 * Forwards a click to the list activity's goBack, passing the clicked view, after the
 * DebouncedClickListener base class has filtered the tap.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class BackClickListener extends DebouncedClickListener {

    final StyListIssueListActivity activity;

    BackClickListener(StyListIssueListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.goBack(v);
    }

}
