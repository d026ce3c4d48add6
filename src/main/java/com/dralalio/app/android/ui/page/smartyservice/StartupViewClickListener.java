/*
 * Debounced click handler that calls onPrimaryClick on the StartupView's listener, skipping the
 * call when no listener is set.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class StartupViewClickListener extends DebouncedClickListener {
    final StartupView view;
    StartupViewClickListener(StartupView paramView) {
        view = paramView;
    }
    @Override
    public void onDebouncedClick(View paramView) {
        if (view.listener != null) view.listener.onPrimaryClick();
    }
}
