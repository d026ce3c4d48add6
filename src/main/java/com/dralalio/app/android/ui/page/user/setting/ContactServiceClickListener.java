/*
 * Click handler that reports the click to VdsAgent and then passes the activity and its phone
 * input to ImageLoadUtils.hideSoftInput.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.utils.ImageLoadUtils;

class ContactServiceClickListener implements View.OnClickListener {

	final BindPhoneActivity activity;
	
	ContactServiceClickListener(BindPhoneActivity activity) {
		this.activity = activity;
	}

	@Instrumented
	@Override
	public void onClick(View view) {
        // The VdsAgent call comes first, before the handler's own work, as in the other
        // instrumented listeners here.
        VdsAgent.onClick(this, view);
        ImageLoadUtils.hideSoftInput(activity, activity.phoneInput);
	}

}
