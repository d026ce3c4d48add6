/*
 * Background work started when the launch animation begins. It chooses the redirect direction and
 * loads the startup image into AppStart's fields, then runs shortcut, tracking and crash-report
 * setup. The end-of-animation handler reads the values written here.
 */
package com.dralalio.app.android.ui.page.launch;

import android.text.TextUtils;

import com.dralalio.app.android.AppConfig;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.utils.LogUtil;

class StartAnimationRunnable implements Runnable{
	@Override
	public void run() {
		LogUtil.debug("onAnimationStart " + Thread.currentThread().getName());
		owner.owner.redirectDirection = AppConfig
				.getInstance()
				.getInt(
						"config_redirect_direction");
		// A non-zero stored direction wins. Otherwise canEnterMain gives 1 and shouldLogin gives
		// 2, checked in that order. If none applies, the direction stays 0 and hasReceiveRedirect
		// is left unchanged.
		if( owner.owner.redirectDirection != 0){
			owner.owner.hasReceiveRedirect = true;
		} else if(AppContext.canEnterMain()){
			owner.owner.redirectDirection = 1;
			owner.owner.hasReceiveRedirect = true;
		}else if(AppContext.shouldLogin()){
			owner.owner.redirectDirection = 2;
			owner.owner.hasReceiveRedirect = true;
		}
		LogUtil.debug("启动页: onAnimationStart, config_direction = "
				+ owner.owner.redirectDirection);
		owner.owner.startupImage = owner.owner.getStartupImage();
		// A startup image counts only when the object exists and its image field is non-empty.
		owner.owner.hasStartImage = (owner.owner.startupImage != null) && !(TextUtils
				.isEmpty(owner.owner.startupImage.image));
		owner.owner.createShortcut();
		owner.owner.initTracking();
		owner.owner.initCrashReport();
	}

	final StartAnimationListener owner;

	StartAnimationRunnable(StartAnimationListener listener) {
		super();
		owner = listener;
	}
}
