/*
 * On a tap, either starts an update check or opens the about page.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.update.UpdateManager;

class OpenAboutClickListener extends DebouncedClickListener {
	final MyCommonSettingsActivity activity;

	OpenAboutClickListener(MyCommonSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDebouncedClick(View v) {
		// The update path needs both a known newer version and a Wi-Fi connection; on any other
		// network, or with no newer version, the about page opens instead.
		if (AppContext.hasNewVersion && AppContext.isNetworkWifiConnected(activity)) {
			UpdateManager.getInstance().checkUpdate(activity, true);
		} else {
			activity.openAbout();
		}
	}
}
