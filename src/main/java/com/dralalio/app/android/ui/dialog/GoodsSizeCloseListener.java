package com.dralalio.app.android.ui.dialog;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * Debounced close-button handler for GoodsSizeDialog; it starts the slide-out exit animation
 * rather than dismissing immediately.
 */
class GoodsSizeCloseListener extends DebouncedClickListener {

    final GoodsSizeDialog owner;

    GoodsSizeCloseListener(GoodsSizeDialog sizeDialog) {
        owner = sizeDialog;
    }

    @Override
    public void onDebouncedClick(View v) {
        owner.showExitAnimation();
    }

}
