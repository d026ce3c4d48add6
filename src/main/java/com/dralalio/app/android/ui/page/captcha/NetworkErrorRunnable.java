/*
 * Shows the network-not-connected toast, then hides the loading indicator of the captcha layout's
 * activity.
 */
package com.dralalio.app.android.ui.page.captcha;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * 显示网络错误
 */
class NetworkErrorRunnable implements Runnable {
    final CaptchaLay layout;

    NetworkErrorRunnable(CaptchaLay captchaLay) {
        this.layout = captchaLay;
    }

    @Override
    public void run() {
        ImageLoadUtils.showToast(R.string.network_not_connect);
        layout.activity.hideLoading();
    }
}
