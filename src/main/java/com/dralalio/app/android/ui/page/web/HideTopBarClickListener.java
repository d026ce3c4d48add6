/*
 * A debounced click that sends right-button-2 action code 8 to the activity, while
 * ShowTopBarClickListener sends code 2 through the same method.
 */
package com.dralalio.app.android.ui.page.web;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class HideTopBarClickListener extends DebouncedClickListener {
    final CyzsWebActivity activity;

    HideTopBarClickListener(CyzsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        this.activity.sendRightButton2Action(8);
    }
}
