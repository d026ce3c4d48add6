/*
 * Requests a verification code for the phone number typed on the FindPassword screen, reading and
 * driving that screen through the owner reference; the reply goes to a FindPasswordAuthCallback
 * built around this listener.
 */
package com.dralalio.app.android.ui.page.user.login;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

class AuthCodeClickListener extends DebouncedClickListener {

    final FindPassword owner;

    AuthCodeClickListener(FindPassword owner) {
        this.owner = owner;
    }

    @Override
    public void onDebouncedClick(View v) {
        String phoneNum = owner.phoneEdit.getText().toString().trim();
        // Trimming first means a number of only spaces counts as empty, so it gets the toast and
        // no request.
        if (TextUtils.isEmpty(phoneNum)) {
            ImageLoadUtils.showToast(R.string.empty_phone_number_tips);
        } else {
            // The loading state is shown before the request starts.
            owner.showLoading();
            owner.authController.getValidateCode(phoneNum, 2, owner.getCaptchaPosition(), new FindPasswordAuthCallback(this));
        }
    }

}
