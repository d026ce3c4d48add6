/*
 * Debounced click handler that asks the AboutActivity it was built with to run checkUpdate on each
 * accepted click.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class AboutClickListener extends DebouncedClickListener {

	final AboutActivity activity;
	
	AboutClickListener(AboutActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onDebouncedClick(View view) {
		activity.checkUpdate();
	}

}
