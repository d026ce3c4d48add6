/*
 * Forwards debounced taps on the submit button to CaptchaActivity.submitCaptcha.
 */
package com.dralalio.app.android.ui.page.captcha;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SubmitClickListener extends DebouncedClickListener {


    final CaptchaActivity activity;

    SubmitClickListener(CaptchaActivity captchaActivity) {
        activity = captchaActivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.submitCaptcha();
    }
}
