/*
 * Finishes sign-up on the UI thread. It records the registration with UmengAnalytics, sets
 * isAnonymousUser to 0, and passes the reply to doAfterLogin with the callback's autoLogin flag.
 * It then refreshes the cart, reloads config, shows the register-success message and calls
 * navigateAfterRegister.
 */
package com.dralalio.app.android.ui.page.user.login;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.service.CartService;
import com.dralalio.app.android.utils.UmengAnalytics;

class RegisterSuccessRunnable implements Runnable {
    final RegisterCallback callback;
    final org.json.JSONObject response;

    RegisterSuccessRunnable(RegisterCallback callback, org.json.JSONObject response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        UmengAnalytics.trackRegisterUser(callback.register);
        AppContext.isAnonymousUser = 0;
        AppContext.instance.doAfterLogin(response, callback.autoLogin);
        CartService.getInstance(AppContext.instance).refresh(false);
        callback.register.initConfig(true);
        callback.register.showMessageById(R.string.msg_register_success);
        callback.register.navigateAfterRegister();
    }
}
