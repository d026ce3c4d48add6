/*
 * Passes each click that DebouncedClickListener delivers to onDebouncedClick on to the activity's
 * saveBodyInfo.
 */
package com.dralalio.app.android.ui.page.smartyservice.bodyinfo;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SubmitClickListener extends DebouncedClickListener {
    final SureBodyInfoActivity activity;

    SubmitClickListener(SureBodyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.saveBodyInfo();
    }
}
