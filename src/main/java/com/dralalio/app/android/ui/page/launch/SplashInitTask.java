/*
 * Launch setup that runs on the pool thread when the fade starts. A stored non-zero
 * config_redirect_direction is used as it is. Otherwise the direction is main (1) when
 * canRedirectToMain, login (2) when isNeedLogin, and else no redirect, which leaves it to the
 * broadcast. It then loads the startup image, creates the shortcut and sets up analytics and crash
 * reporting.
 */
package com.dralalio.app.android.ui.page.launch;

import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.utils.LogUtil;

class SplashInitTask implements Runnable {

    final AppStart appStart;

    SplashInitTask(AppStart appStart) {
        this.appStart = appStart;
    }

    @Override
    public void run() {
        LogUtil.debug("onAnimationStart " + Thread.currentThread().getName());
        appStart.redirectDirection = AppSettings.getInstance().getInt("config_redirect_direction");
        if (appStart.redirectDirection == 0) {
            if (AppContext.canRedirectToMain()) {
                appStart.redirectDirection = 1;
                appStart.receivedRedirect = true;
            } else if (AppContext.isNeedLogin()) {
                appStart.redirectDirection = 2;
                appStart.receivedRedirect = true;
            } else {
                appStart.receivedRedirect = false;
            }
        } else {
            appStart.receivedRedirect = true;
        }
        LogUtil.debug("启动页: onAnimationStart, config_direction = " + appStart.redirectDirection);
        appStart.startupImage = appStart.loadStartupImage();
        // hasStartupImage is true only when an image exists and its image field is non-empty; a
        // packaged-resource image still needs that field set.
        appStart.hasStartupImage = appStart.startupImage != null && !TextUtils.isEmpty(appStart.startupImage.image);
        appStart.createShortcut();
        appStart.initStatistics();
        appStart.initCrashReport();
    }
}
