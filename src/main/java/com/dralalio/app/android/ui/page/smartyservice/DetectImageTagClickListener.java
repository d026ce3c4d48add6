/*
 * Click handler for one detected tag: opens the chat screen with the selected photo and the tag's
 * ext, then finishes the detection screen.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.smartyservice.detect.SmartyServiceDetectImageTagModel;

class DetectImageTagClickListener extends DebouncedClickListener {
    final SmartYDetectImageActivity activity;
    final SmartyServiceDetectImageTagModel model;
    DetectImageTagClickListener(SmartYDetectImageActivity paramActivity, SmartyServiceDetectImageTagModel paramModel) {
        activity = paramActivity;
        model = paramModel;
    }
    @Override
    public void onDebouncedClick(View paramView) {
        // finish comes after the start call, so the detection screen closes only once the chat
        // screen is launched.
        SmartYChatActivity.startWithImage(activity, activity.selectedPhoto, model.ext);
        activity.finish();
    }
}
