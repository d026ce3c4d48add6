/*
 * Runs when the check-compute dialog's button is pressed: hides that dialog, then repeats the
 * login check of CartComputeCallback, either showing the login dialog or sending message 7.
 */
package com.dralalio.app.android.ui.page.cart.fragment;

import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.ui.dialog.VoidCallback;

/**
 * Listener of the check-compute dialog's button: checks the login before the order is created.
 */
class LoginCheckCallback implements VoidCallback {
    final CYZSCartFragment fragment;

    LoginCheckCallback(CYZSCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        fragment.checkComputeDialog.hideAnimation();
        String phone = AppSettings.getInstance().getString("loginBox");
        if (AppContext.isAnoymouseUser() && TextUtils.isEmpty(phone)) {
            fragment.initLoginHelpers();

            // Login dialog
            fragment.showLoginDialog();
        } else {
            // Unlike CartComputeCallback, message 7 is sent after 300 ms rather than at once.
            fragment.uiHandler.sendEmptyMessageDelayed(7, 300);
        }
    }
}
