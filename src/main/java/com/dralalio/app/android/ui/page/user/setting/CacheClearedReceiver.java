/*
 * Broadcast receiver that resets MyCommonSettingsActivity's cache size text to "0.00B" when the
 * cache-clear action arrives.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CacheClearedReceiver extends BroadcastReceiver {
	
	final MyCommonSettingsActivity activity;
	
	CacheClearedReceiver(MyCommonSettingsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The action is checked here as well, so any other intent delivered to this receiver is
		// ignored.
		if ("cyzs_clear_cache".equals(intent.getAction())) {
            activity.cacheSizeText.setText("0.00B");
		}
	}
}
