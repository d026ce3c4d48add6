/*
 * Debounced handler for the about row. It runs UpdateManager's update check only when
 * AppContext.hasNewVersion is set and Wi-Fi is connected, and otherwise opens the about page
 * through openAbout.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.update.UpdateManager;

class UpdateCheckClickListener extends DebouncedClickListener {

	final MyCommonSettingsActivity activity;
	
	UpdateCheckClickListener(MyCommonSettingsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onDebouncedClick(View view) {
        // Both conditions must hold. A flagged version on mobile data still goes to the about
        // page.
        if (AppContext.hasNewVersion && AppContext.isNetworkWifiConnected(activity)) {
            UpdateManager.getInstance().checkUpdate(activity, true);
        } else {
            activity.openAbout();
        }
	}

}
