/*
 * A debounced click that sends right-button-2 action code 2 to the activity, while
 * HideTopBarClickListener sends code 8 through the same method.
 */
package com.dralalio.app.android.ui.page.web;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ShowTopBarClickListener extends DebouncedClickListener {
    final CyzsWebActivity activity;

    ShowTopBarClickListener(CyzsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        this.activity.sendRightButton2Action(2);
    }
}
