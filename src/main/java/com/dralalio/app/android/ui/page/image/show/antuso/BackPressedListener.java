/*
 * Debounced back-button click that goes through onBackPressed, so it takes the same animated or
 * plain exit path as the system back key.
 */
package com.dralalio.app.android.ui.page.image.show.antuso;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class BackPressedListener extends DebouncedClickListener {
    final AntusoActivity activity;

    BackPressedListener(AntusoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.onBackPressed();
    }
}
