/*
 * Applies a successful password reset on the UI thread in the same way a login is applied,
 * treating the response as login data.
 */
package com.dralalio.app.android.ui.activity;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.service.CartService;
import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.IntentUtils;

import org.json.JSONObject;

class ResetPasswordSuccessRunnable implements Runnable {
    final JSONObject data;
    final ResetPasswordCallback callback;

    ResetPasswordSuccessRunnable(ResetPasswordCallback resetPasswordCallback, JSONObject response) {
        super();
        callback = resetPasswordCallback;
        data = response;
    }

    @Override
    public void run() {
        callback.activity.hideLoading();
        // doAfterLogin receives the reset response together with true, as LoginHandler does for a
        // normal login.
        AppContext.instance.doAfterLogin(data, true);
        CartService.getInstance(AppContext.instance).refresh(false);
        AppContext.needRequestUserInit = false;
        AppContext.newGiftHadShow = false;
        callback.activity.initConfig(true);
        ImageLoadUtils.showToast("重置密码成功");
        // When nForm is 2, only this activity is finished. For any other value MainActivity is
        // started instead, and this activity is not finished here.
        if(2 == AppContext.nForm) {
            callback.activity.finish();
        }
        else {
            IntentUtils.startActivity(callback.activity, MainActivity.class);
        }
    }
}
