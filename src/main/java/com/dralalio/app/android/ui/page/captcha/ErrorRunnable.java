/*
 * Shows the load-failed toast and hides the activity's loading indicator; it is posted to the UI
 * thread by CaptchaLay.showLoadError.
 */
package com.dralalio.app.android.ui.page.captcha;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;

class ErrorRunnable implements Runnable {

    final CaptchaLay layout;

    ErrorRunnable(CaptchaLay captchaLay) {
        layout = captchaLay;
    }

    @Override
    public void run() {
        ImageLoadUtils.showResToast(R.string.captcha_load_failed);
        layout.activity.hideLoading();
    }
}
