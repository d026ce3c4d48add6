/*
 * Finishes a login on the UI thread after the user info arrives. It hides loading, clears the
 * anonymous flag and passes the reply to doAfterLogin. For source types 0 and 1 it then handles
 * opening the main screen and Login results. Afterwards it notifies any after-login listener.
 * Depending on the static checkSession flag, it finally opens either the phone-binding screen or
 * MainActivity.
 */
package com.dralalio.app.android.utils;

import android.app.Activity;

import com.dralalio.app.android.ActivityStack;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.app.android.ui.page.user.login.Login;
import com.dralalio.app.android.ui.page.user.setting.BindPhoneActivity;
import com.dralalio.common.util.IntentUtils;

import org.json.JSONObject;

class BindSuccessRunnable
    implements Runnable
{

    final BindResponseCallback callback;
    final JSONObject response;

    BindSuccessRunnable(BindResponseCallback bindresponsecallback, JSONObject jsonobject)
    {
        callback = bindresponsecallback;
        response = jsonobject;
    }

    @Override
    public void run()
    {
        callback.runnable.activity.hideLoading();
        AppContext appcontext = AppContext.instance;
        AppContext.isAnonymousUser = 0;
        appcontext.doAfterLogin(response, false);
        // Other source types skip opening the main screen, setting results and refreshing the
        // session, but still reach the listener and the phone-binding step below.
        if(callback.runnable.authData.sourceType == 0 || callback.runnable.authData.sourceType == 1)
        {
            if(callback.runnable.openMain)
                callback.runnable.activity.openMain();
            if(callback.runnable.activity instanceof Login)
                callback.runnable.activity.setResult(Activity.RESULT_OK);
            // Without an after-login listener the session refresh happens here. With one, the listener is
            // notified instead.
            if(callback.runnable.afterLoginListener == null)
                LoginHelper.refreshSessionIfNeeded(callback.runnable.activity);
            Activity topActivity = ActivityStack.getInstance().peekTopActivity();
            // The top activity on the stack is checked as well, so a Login screen there gets
            // RESULT_OK even when it is not the activity this flow holds.
            if(topActivity != null && (topActivity instanceof Login))
                topActivity.setResult(Activity.RESULT_OK);
        }
        if(callback.runnable.afterLoginListener != null)
            callback.runnable.afterLoginListener.onLoginFinished(callback.runnable.authData.loginType, callback.runnable.authData.sourceType);
        // checkSession holds the reply's "hadPhoneNumber" value. When it is false,
        // BindPhoneActivity opens with "goMianActivty" set to "yes" (no listener) or "goBack"
        // (listener present). When it is true, MainActivity starts only if none is on the stack.
        if(!LoginHelper.checkSession)
        {
            String keys[] = {"goMianActivty"};
            String values[];
            if(callback.runnable.afterLoginListener == null)
                values = new String[] {"yes"};
            else
                values = new String[] {"goBack"};
            IntentUtils.startActivity(callback.runnable.activity, BindPhoneActivity.class, keys, values);
        } else
        if(ActivityStack.getInstance().isMainActivityNull())
            MainActivity.start(callback.runnable.activity);
    }
}
