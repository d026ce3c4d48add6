/*
 * Debounced back button for the image detection screen; a click finishes the activity and nothing
 * else.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class DetectImageBackListener extends DebouncedClickListener {
    final SmartYDetectImageActivity activity;
    DetectImageBackListener(SmartYDetectImageActivity paramActivity) {
        activity = paramActivity;
    }

    @Override
    public void onDebouncedClick(View paramView) {
        activity.finish();
    }
}
