/*
 * Debounced click handler whose clicks do nothing; it keeps a reference to its StartupView.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class StartupViewNoopListener extends DebouncedClickListener {
    final StartupView view;
    StartupViewNoopListener(StartupView paramView) {
        view = paramView;
    }
    @Override
    public void onDebouncedClick(View paramView) {

    }
}
