/*
 * Debounced retry button: sends what 6 to the activity's handler, which hides both layouts and
 * reopens the image chooser.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class DetectImageRetryListener extends DebouncedClickListener {
    final SmartYDetectImageActivity activity;
    DetectImageRetryListener(SmartYDetectImageActivity paramActivity) {
        activity = paramActivity;
    }
    @Override
    public void onDebouncedClick(View paramView) {
        activity.handler.sendEmptyMessage(6);
    }
}
