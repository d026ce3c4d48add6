/*
 * Handles debounced taps on FindPassword's code button: an empty trimmed phone only shows a toast;
 * otherwise loading is shown and MobileController sends the code request with the captcha
 * rotations (or null) and a ResetPasswordCallback holding this listener.
 */
package com.dralalio.app.android.ui.page.user.login;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

class FindPasswordClickListener extends DebouncedClickListener {

    final FindPassword activity;

    FindPasswordClickListener(FindPassword activity){
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        String phone = activity.phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ImageLoadUtils.showResToast(R.string.phone_not_empty);
            return;
        }
        activity.showLoading();
        //验证码type=2重置密码
        activity.codeSender.sendValidateCode(phone, 2, activity.getCaptchaPosition(),
                new ResetPasswordCallback(this));

    }
}
