/*
 * Arrow click handler attached after the startup animation; it calls onSecondaryClick on the
 * view's listener and does nothing while that listener is null.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class StartupViewButtonListener extends DebouncedClickListener {
    final StartupViewAnimatorListener parent;
    StartupViewButtonListener(StartupViewAnimatorListener paramParent) {
        parent = paramParent;
    }
    @Override
    public void onDebouncedClick(View paramView) {
        if (parent.view.listener != null) parent.view.listener.onSecondaryClick();
    }
}
