/*
 * Debounced handler that sends the phone number and code to UserController.bindPhoneNumber when
 * both inputs are non-empty. The result goes to getVerifyCallback.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.UserController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

class VerifyBindClickListener extends DebouncedClickListener {

	final BindPhoneActivity activity;

	VerifyBindClickListener(BindPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDebouncedClick(View view) {
        // Disabled before the inputs are checked. BindPhoneHandler turns it back on for what 3 and
        // what 4.
        activity.sendCodeView.setEnabled(false);
        if (!TextUtils.isEmpty(activity.codeInput.getText()) && !TextUtils.isEmpty(activity.phoneInput.getText())) {
        	// The first and third arguments are passed as empty strings.
        	UserController.getInstance(AppContext.baseContext).bindPhoneNumber("", activity.phoneInput.getText().toString(), "", activity.codeInput.getText().toString(), activity.getVerifyCallback());
        } else {
            // no request is sent, so the button must not stay disabled
            activity.sendCodeView.setEnabled(true);
            ImageLoadUtils.showToast("手机号或验证码不能为空");
        }
	}

}
