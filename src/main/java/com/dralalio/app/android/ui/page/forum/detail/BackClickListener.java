/*
 * Forwards taps on the bottom bar's back icon, through the DebouncedClickListener base's
 * onDebouncedClick hook, to the activity's goBack.
 */
package com.dralalio.app.android.ui.page.forum.detail;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class BackClickListener extends DebouncedClickListener {

    final ForumPostDetailActivity activity;

    BackClickListener(ForumPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.goBack(v);
    }
}
