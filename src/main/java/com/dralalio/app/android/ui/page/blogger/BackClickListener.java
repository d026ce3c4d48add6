/*
 * Debounced back button for BloggerInfoActivity that forwards the click to the activity's
 * onBackPressed.
 */
package com.dralalio.app.android.ui.page.blogger;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

public final class BackClickListener extends DebouncedClickListener {
    final BloggerInfoActivity infoActivity;

    BackClickListener(BloggerInfoActivity activity) {
        super();
        this.infoActivity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        infoActivity.onBackPressed();
    }
}
