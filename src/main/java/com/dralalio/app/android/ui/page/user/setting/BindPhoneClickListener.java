/*
 * Finishes phone binding on click. It passes the click to VdsAgent.onClick, then calls
 * BindPhoneActivity.finishBinding, the same method the submit and merge flows end with.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class BindPhoneClickListener implements View.OnClickListener {
    final BindPhoneActivity activity;

    BindPhoneClickListener(final BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.finishBinding();
    }
}
