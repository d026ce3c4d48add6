/*
 * Debounced click handler that forwards a click on the page's back control to the activity's own
 * back-press handling.
 */
package com.dralalio.app.android.ui.page.icon.all;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

public final class BackClickListener extends DebouncedClickListener {
	final IconAllActivity activity;

	BackClickListener(IconAllActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onDebouncedClick(View v) {
		activity.onBackPressed();
	}
}
