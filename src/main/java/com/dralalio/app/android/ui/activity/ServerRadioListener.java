/*
 * Whenever the radio selection changes, refreshes the API and image server URL fields with values
 * the activity computes.
 */
package com.dralalio.app.android.ui.activity;

import android.widget.RadioGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ServerRadioListener implements RadioGroup.OnCheckedChangeListener {
    final SetServerAddressActivity activity;

    ServerRadioListener(SetServerAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The change is reported to GrowingIO before the texts are set. checkedId itself is not
        // read here, because the activity supplies both URLs.
        VdsAgent.onCheckedChanged(this, group, checkedId);
        activity.serverUrlText.setText(activity.getServerUrl());
        activity.imageUrlText.setText(activity.getImageServerUrl());
    }
}
