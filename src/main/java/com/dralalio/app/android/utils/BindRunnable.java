/*
 * Decides what follows a third-party authorization. When the bind is refused, it hides loading,
 * shows an error toast and may refresh the session. Otherwise it shows a success toast, logs a
 * "view" event and requests the user's info. That reply flows through BindResponseCallback into
 * BindSuccessRunnable, and both read this object's fields.
 */
package com.dralalio.app.android.utils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.controller.UserController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

final class BindRunnable
    implements Runnable
{

    final BaseActivity activity;
    final AuthCallbackData authData;
    final boolean openMain;
    final AfterLoginListener afterLoginListener;

    BindRunnable(AuthCallbackData authcallbackdata, BaseActivity baseactivity, boolean flag, AfterLoginListener afterloginlistener)
    {
        authData = authcallbackdata;
        activity = baseactivity;
        openMain = flag;
        afterLoginListener = afterloginlistener;
    }

    @Override
    public void run()
    {
        // The account is already bound elsewhere, unless an anonymous user is logging in again
        if(authData.result == 2 && !AppContext.isAnoymouseUser()
                && (authData.sourceType != 1 || !AppContext.lastUserId.equals(AppContext.anoyUserId)))
        {
            activity.hideLoading();
            LogUtil.debug("\u4F60\u7684\u5FAE\u535A\u5DF2\u7ECF\u7ED1\u5B9A\u8FC7\u5176\u4ED6\u8D26\u53F7\uFF0C\u4E0D\u80FD\u91CD\u590D\u7ED1\u5B9A");
            ImageLoadUtils.showResToastDuration(2131231710, 1);
            // Only when LoginHelper.autoLogin is set does a refused bind fall back to refreshing
            // the session.
            if(LoginHelper.autoLogin)
                LoginHelper.refreshSessionIfNeeded(activity);
        } else
        {
            ImageLoadUtils.showToast("\u6388\u6743\u6210\u529F");
            EventStats.trackEventWithType("view", "", "loginForm", "login", null);
            // BindResponseCallback keeps this runnable so that the later steps can reach the
            // activity, the auth data, the open-main flag and the listener.
            UserController.getInstance(AppContext.baseContext).getUserInfo(null, 1, 0, new BindResponseCallback(this));
        }
    }
}
