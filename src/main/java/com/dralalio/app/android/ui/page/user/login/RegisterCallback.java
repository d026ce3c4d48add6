/*
 * Handles the reply to the sign-up request for Register. On success, the JSON reply goes to
 * RegisterSuccessRunnable on the UI thread. On failure, the screen shows the error's message, or a
 * generic register-failed toast and hides loading when that message is empty.
 */
package com.dralalio.app.android.ui.page.user.login;

import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

class RegisterCallback extends JsonResponseHandler {
    final Register register;
    /**
     * Not read here; RegisterSuccessRunnable hands it to doAfterLogin as its second argument.
     */
    final boolean autoLogin;

    RegisterCallback(Register register, boolean autoLogin) {
        this.register = register;
        this.autoLogin = autoLogin;
    }

    @Override
    public void onSuccess(final org.json.JSONObject response) {
        register.runOnUiThread(new RegisterSuccessRunnable(this, response));
    }

    @Override
    public void onFailure(Throwable error, String content) {
        if (!TextUtils.isEmpty(error.getMessage())) {
            register.showMessage(error.getMessage());
        } else {
            ImageLoadUtils.showResToast(R.string.str_login_register_failed);
            register.hideLoading();
        }
    }
}
