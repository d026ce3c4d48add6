/*
 * Signs in after a password reset, run on the UI thread for FindPasswordCallback. It passes the
 * reply to doAfterLogin with true, refreshes the cart, reloads config, shows the login-success
 * message and finally calls navigateAfterReset on the screen.
 */
package com.dralalio.app.android.ui.page.user.login;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.service.CartService;

class LoginSuccessRunnable implements Runnable {
    final FindPasswordCallback callback;
    final org.json.JSONObject response;

    LoginSuccessRunnable(FindPasswordCallback callback, org.json.JSONObject response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        AppContext.instance.doAfterLogin(response, true);
        CartService.getInstance(AppContext.instance).refresh(false);
        callback.activity.initConfig(true);
        callback.activity.showMessageById(R.string.msg_login_success);
        callback.activity.navigateAfterReset();
    }
}
