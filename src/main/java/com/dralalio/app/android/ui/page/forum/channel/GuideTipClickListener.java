/*
 * Dismisses the channel guide overlay when tapped. It hides the tip view and saves
 * channel_guide_tips as true, which stops showGuideTip from adding the overlay again on later
 * binds.
 */
package com.dralalio.app.android.ui.page.forum.channel;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.AppSettings;

class GuideTipClickListener implements View.OnClickListener {
	final ForumChannelActivity activity;
	final View tipView;

	GuideTipClickListener(ForumChannelActivity activity, View tipView) {
		this.activity = activity;
		this.tipView = tipView;
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		tipView.setVisibility(View.GONE);
		AppSettings.getInstance().putBoolean("channel_guide_tips", true);
	}
}
