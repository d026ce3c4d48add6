/*
 * Closes the Sina friend list activity on a debounced click of its back control.
 */
package com.dralalio.app.android.ui.activity;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SinaFriendBackClickListener extends DebouncedClickListener {
    final SinaFriendListActivity activity;

    SinaFriendBackClickListener(SinaFriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.finish();
    }
}
