package com.dralalio.app.android.ui.page.user.setting;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.listener.SafeClickListener;
import com.dralalio.app.android.update.UpdateManager;

class OpenAboutClickListener extends SafeClickListener {
	final MyCommonSettingsActivity activity;

	OpenAboutClickListener(MyCommonSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSafeClick(View v) {
		// When a new version is flagged and a check is allowed, the click starts an update check
		// instead of opening the about page.
		if (AppContext.hasNewVersion && AppContext.canCheckUpdate(activity)) {
			UpdateManager.getInstance().checkUpdate(activity, true);
		} else {
			activity.openAbout();
		}
	}
}
