/*
 * Instrumented click handler that reports the click to VdsAgent and then calls finishBinding on
 * the BindPhoneActivity it was built with.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ModifyPhoneClickListener implements View.OnClickListener {

	final BindPhoneActivity activity;
	
	ModifyPhoneClickListener(BindPhoneActivity activity){
		this.activity = activity;
	}
	
	@Instrumented
	@Override
	public void onClick(View view) {
        VdsAgent.onClick(this, view);
        activity.finishBinding();
	}

}
