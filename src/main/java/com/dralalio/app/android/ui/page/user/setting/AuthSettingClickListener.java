/*
 * Debounced click handler that opens AuthSettingActivity on top of the settings activity it was
 * built with.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.content.Intent;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class AuthSettingClickListener extends DebouncedClickListener{

	final MyCommonSettingsActivity activity;
	
	AuthSettingClickListener(MyCommonSettingsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onDebouncedClick(View view) {
        // The held activity acts as both the intent's context and the caller of startActivity.
        Intent authMessageIntent = new Intent(activity, AuthSettingActivity.class);
        activity.startActivity(authMessageIntent);
	}

}
