/*
 * Agree handler for PrivacyPolicyDialog: after reporting the click to VdsAgent, it stores true
 * under key_privacy_policy_agreed in AppSettings and dismisses the dialog at once, without a hide
 * animation.
 */
package com.dralalio.app.android.ui.dialog;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.AppSettings;

final class PrivacyAgreeClickListener implements View.OnClickListener {
    final PrivacyPolicyDialog dialog;

    PrivacyAgreeClickListener(PrivacyPolicyDialog privacyPolicyDialog) {
        this.dialog = privacyPolicyDialog;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        AppSettings.getInstance().putBoolean("key_privacy_policy_agreed", true);
        this.dialog.dismiss();
    }
}
