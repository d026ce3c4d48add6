/*
 * Opens a fixed notice page in the in-app web activity when the view is clicked, after reporting
 * the click to the VdsAgent instrumentation. The address is a constant and does not depend on the
 * clicked view.
 */
package com.dralalio.app.android.ui.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.ui.page.web.CyzsWebActivity;

class LoginNotifyClickListener implements View.OnClickListener {
    final LoginRegistActivity activity;

    LoginNotifyClickListener(LoginRegistActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        CyzsWebActivity.start(activity, "http://app.example/notifyPage/1362045911");
    }
}
