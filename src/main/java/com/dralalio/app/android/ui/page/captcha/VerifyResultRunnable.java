/*
 * Applies the verify result on the UI thread. It always hides the loading indicator; a pass shows
 * a success toast and closes the activity. A failure shows a retry toast and keeps the page open.
 */
package com.dralalio.app.android.ui.page.captcha;

import com.dralalio.app.android.utils.ImageLoadUtils;

class VerifyResultRunnable implements Runnable {

    final boolean verified;
    final CaptchaCallback owner;

    VerifyResultRunnable(CaptchaCallback captchaCallback, boolean verified) {
        owner = captchaCallback;
        this.verified = verified;
    }

    @Override
    public void run() {
        owner.activity.hideLoading();
        if (verified) {
            ImageLoadUtils.showToast("验证成功");
            owner.activity.finish();
            return;
        }
        ImageLoadUtils.showToast("验证失败，请重试！");
    }
}
