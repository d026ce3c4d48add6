/*
 * A debounced click that sends right-button action code 2 to the activity, while
 * ShowShareMenuClickListener sends code 8 through the same method.
 */
package com.dralalio.app.android.ui.page.web;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ShowCartClickListener extends DebouncedClickListener {
    final CyzsWebActivity activity;

    ShowCartClickListener(CyzsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        this.activity.sendRightButtonAction(2);
    }
}
