/*
 * On click, reports the event to the analytics agent and then passes the layout's context to the
 * navigator's openAppSettings. The cast to Activity throws ClassCastException unless the layout's
 * context is an Activity.
 */
package com.dralalio.app.android.ui.page.main.tab.home;

import android.app.Activity;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.service.NotificationChecker;

final class LoginClickListener implements View.OnClickListener {
    final HomePageTopLayout layout;

    LoginClickListener(HomePageTopLayout homePageTopLayout) {
        this.layout = homePageTopLayout;
    }

    @Override
    @Instrumented
    public final void onClick(View v) {
        VdsAgent.onClick(this, v);
        NotificationChecker.AppSettingsNavigator.openAppSettings((Activity) this.layout.getContext());
    }
}
