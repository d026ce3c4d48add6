/*
 * Send-code button handler on Register. It reads and trims the phone field and toasts a prompt
 * when the field is empty. Otherwise it asks codeSender to send a code, passing 1, the captcha
 * position and a SendCodeCallback that handles the reply.
 */
package com.dralalio.app.android.ui.page.user.login;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

class SendCodeClickListener extends DebouncedClickListener {
    final Register register;

    SendCodeClickListener(Register register) {
        this.register = register;
    }

    @Override
    public void onDebouncedClick(View v) {
        String phone = register.phoneInput.getText().toString().trim();
        // Because of the trim, a phone field holding only spaces counts as empty and no request is
        // sent.
        if (TextUtils.isEmpty(phone)){
            ImageLoadUtils.showResToast(R.string.str_input_phone);
        }else {
            int[] position = register.getCaptchaPosition();
            register.codeSender.sendValidateCode(phone, 1, position, new SendCodeCallback(this));
        }
    }
}
