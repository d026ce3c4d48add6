/*
 * Reloads the captcha images from the refresh area; the debounced base class filters rapid repeat
 * taps.
 */
package com.dralalio.app.android.ui.page.captcha;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class RefreshClickListener extends DebouncedClickListener {


    final CaptchaLay layout;

    RefreshClickListener(CaptchaLay captchaLay) {
        layout = captchaLay;
    }

    @Override
    public void onDebouncedClick(View view) {
        layout.refresh();
    }
}
