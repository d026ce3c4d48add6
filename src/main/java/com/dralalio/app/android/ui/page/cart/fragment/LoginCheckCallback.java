package com.dralalio.app.android.ui.page.cart.fragment;

import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.ui.dialog.VoidCallback;

/**
 * Listener for login check.
 */
class LoginCheckCallback implements VoidCallback {
    final CYZSCartFragment fragment;

    LoginCheckCallback(CYZSCartFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The promotion dialog is hidden first. An anonymous user with no stored loginBox phone must
     * log in; otherwise order creation is posted after 300 ms.
     */
    @Override
    public void onAction() {
        fragment.promotionDialog.hide();
        String phone = AppSettings.getInstance().getString2("loginBox");
        if (AppContext.isAnoymouseUser() && TextUtils.isEmpty(phone)) {
            fragment.initLoginDialog();

            // Login dialog
            fragment.showLoginDialog();
        } else {
            fragment.handler.sendEmptyMessageDelayed(7, 300);
        }
    }
}
