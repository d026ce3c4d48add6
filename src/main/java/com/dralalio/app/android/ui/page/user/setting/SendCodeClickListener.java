/*
 * Debounced send-code handler. With a non-empty phone input, it asks MobileController to send a
 * code and starts the handler-driven resend countdown. Otherwise it shows a toast.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.MobileController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

class SendCodeClickListener extends DebouncedClickListener {
	
	final BindPhoneActivity activity;
	
	SendCodeClickListener(BindPhoneActivity activity){
		this.activity = activity;
	}

	@Override
	public void onDebouncedClick(View view) {
        if (!TextUtils.isEmpty(activity.phoneInput.getText())) {
            // The send result comes back through getSendCodeCallback.
            MobileController.getInstance(AppContext.baseContext).sendValidateCode(activity.phoneInput.getText().toString(), 3, activity.getCaptchaPoints(), activity.getSendCodeCallback());
            // The countdown starts at 60 and the first what-1 tick is posted a second later,
            // without waiting for the send result. BindPhoneHandler then counts it down.
            activity.countdown = 60;
            activity.setSendCodeEnabled(true);
            activity.handler.sendEmptyMessageDelayed(1, 1000);
        } else {
			ImageLoadUtils.showToast("手机号不能为空");
        }
	}
	
}
