/*
 * A debounced click on the locate control only hands off to the consignee edit screen's
 * requestLocationPermission; any following step happens in that screen.
 */
package com.dralalio.app.android.ui.page.user.consignee;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class LocateClickListener extends DebouncedClickListener {

    final EditConsigneeActivity activity;

    LocateClickListener(EditConsigneeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.requestLocationPermission();
    }
}
