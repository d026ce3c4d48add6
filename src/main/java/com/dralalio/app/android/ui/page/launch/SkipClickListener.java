/*
 * Handles a tap on the skip button: it marks the display as ended, stops the countdown, reports
 * the skip with the startup image id, then calls redirectByDirection, which leaves only if a
 * direction has already arrived.
 */
package com.dralalio.app.android.ui.page.launch;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.controller.StatisticsController;

class SkipClickListener implements View.OnClickListener {

    final AppStart appStart;

    SkipClickListener(AppStart appStart) {
        this.appStart = appStart;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        appStart.animationEnded = true;
        appStart.skipTimer.cancel();
        StatisticsController.getInstance(appStart).statClickWithSubType(206, appStart.startupImage.imageId, "", new SkipRedirectCallback(this));
        appStart.redirectByDirection();
    }
}
