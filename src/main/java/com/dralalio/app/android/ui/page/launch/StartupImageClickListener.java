/*
 * Handles a tap on the startup image. It opens the image's link through DeepLinkRouter and reports
 * the click, then cancels the countdown and finishes the splash without calling
 * redirectByDirection.
 */
package com.dralalio.app.android.ui.page.launch;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.controller.RequestManager;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

import java.util.HashMap;
import java.util.Map;

class StartupImageClickListener extends DebouncedClickListener {

    final AppStart appStart;

    StartupImageClickListener(AppStart appStart) {
        this.appStart = appStart;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(appStart.startupImage.link, appStart, true);
        if (appStart.startupImage.getThirdStatLinks() != null) {
            Map<String, String> paramsMap = new HashMap<>();
            // Uses the same rule as the show event in showStartupImage: outer when isThird > 0 and
            // inner otherwise, with the id added only when non-empty; the click link's connection
            // is then warmed up.
            if (appStart.startupImage.getThirdStatLinks().isThird > 0) {
                paramsMap.put("type", "outer");
            } else {
                paramsMap.put("type", "inner");
            }
            if (!TextUtils.isEmpty(appStart.startupImage.imageId)) {
                paramsMap.put("id", appStart.startupImage.imageId);
            }
            EventStats.trackEventWithType("bootstrap", "1", "banner", "click", paramsMap);
            RequestManager.warmUpConnection(appStart.startupImage.getThirdStatLinks().click);
        }
        StatisticsController.getInstance(appStart).statClickDefault(203, appStart.startupImage.imageId, "");
        // skipTimer is non-null here because showStartupImage starts the countdown before it
        // attaches this listener; cancelling it keeps onFinish from redirecting after the link has
        // opened.
        appStart.skipTimer.cancel();
        appStart.finish();
    }
}
