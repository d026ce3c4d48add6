/*
 * A debounced click that sends right-button action code 8 to the activity, while
 * ShowCartClickListener sends code 2 through the same method.
 */
package com.dralalio.app.android.ui.page.web;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ShowShareMenuClickListener extends DebouncedClickListener {
    final CyzsWebActivity activity;

    ShowShareMenuClickListener(CyzsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        this.activity.sendRightButtonAction(8);
    }
}
