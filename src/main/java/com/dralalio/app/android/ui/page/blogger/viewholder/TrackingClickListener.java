/*
 * Click listener that only reports the click to the analytics agent. One shared instance serves
 * every view it is set on.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class TrackingClickListener implements View.OnClickListener {
	/**
	 * It holds no state, so this single instance can be reused.
	 */
	public static final TrackingClickListener INSTANCE = new TrackingClickListener();

	@Override
	@Instrumented
	public final void onClick(View view) {
		VdsAgent.onClick(this, view);
	}
}
