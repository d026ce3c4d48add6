/*
 * Disagree handler for PrivacyPolicyDialog: it matches the agree handler but stores false under
 * the same key_privacy_policy_agreed setting in AppSettings, then dismisses the dialog directly
 * instead of animating it out.
 */
package com.dralalio.app.android.ui.dialog;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.AppSettings;

final class PrivacyDisagreeClickListener implements View.OnClickListener {
    final PrivacyPolicyDialog dialog;

    PrivacyDisagreeClickListener(PrivacyPolicyDialog privacyPolicyDialog) {
        this.dialog = privacyPolicyDialog;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        AppSettings.getInstance().putBoolean("key_privacy_policy_agreed", false);
        this.dialog.dismiss();
    }
}
