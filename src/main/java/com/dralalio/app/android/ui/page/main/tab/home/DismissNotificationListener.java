/*
 * Hides the home page notification bar when its close control is clicked, and records the
 * dismissal. The click is first reported to the analytics agent. The current user's id is then
 * stored under a fixed settings key, so the stored value shows which user dismissed the bar.
 */
package com.dralalio.app.android.ui.page.main.tab.home;

import android.view.View;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.R;

final class DismissNotificationListener implements View.OnClickListener {
    final HomePageTopLayout layout;

    DismissNotificationListener(HomePageTopLayout homePageTopLayout) {
        this.layout = homePageTopLayout;
    }

    @Override
    @Instrumented
    public final void onClick(View v) {
        VdsAgent.onClick(this, v);
        AppSettings.getInstance().putString("dismissNotification", AppContext.userId);
        ((RelativeLayout) this.layout.findCachedView(R.id.notificationLayout)).setVisibility(View.GONE);
    }
}
