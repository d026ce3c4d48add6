/*
 * Image button click handler: reports the click to VdsAgent, then calls
 * MultiImageChooser.startSmartSelect with true and 1, the same call the detection handler makes
 * for what 6.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.ui.page.forum.post.MultiImageChooser;

class ImagePickClickListener implements View.OnClickListener {
    final SmartYChatActivity activity;
    ImagePickClickListener(SmartYChatActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        MultiImageChooser.startSmartSelect(activity, true, 1);
    }
}
