/*
 * Updates the common settings screen when a cache-clear broadcast arrives, resetting its cache
 * size label to zero without recomputing the size.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CacheClearReceiver extends BroadcastReceiver {
	final MyCommonSettingsActivity activity;

	CacheClearReceiver(MyCommonSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Any other broadcast action is ignored.
		if ("cyzs_clear_cache".equals(action)) {
			activity.cacheSizeText.setText("0.00B");
		}
	}
}
