package com.dralalio.app.android.ui.page.user.setting;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ClearCacheClickListener extends DebouncedClickListener {

	final MyCommonSettingsActivity activity;
	
	ClearCacheClickListener(MyCommonSettingsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onDebouncedClick(View view) {
        // clearCache starts the cache clear service. The receiver resets the size text afterwards.
        activity.clearCache();
	}

}
