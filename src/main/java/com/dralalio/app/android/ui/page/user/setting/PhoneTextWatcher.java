package com.dralalio.app.android.ui.page.user.setting;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hides the captcha when the phone number changes: the captcha session is keyed by the number it
 * was shown for.
 */
class PhoneTextWatcher implements TextWatcher {
    final BindPhoneActivity activity;

    PhoneTextWatcher(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.toggleCaptcha(false);
    }
}
