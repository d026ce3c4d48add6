/*
 * Drives Weibo single sign-on and the related share call through one shared instance. login builds
 * the SDK AuthInfo once from the app key and redirect URL in AppConfig, creates a fresh SsoHandler
 * for the given activity and starts authorization with a SinaAuthListener. The activity must then
 * pass its onActivityResult to this helper so that the SDK can finish and deliver the result.
 * saveToken writes the token fields to the app's preferences file, and shareToWeb sends a share
 * request whose reply ShareCallback handles.
 */
package com.dralalio.app.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.controller.UserController;

import java.util.Map;

public class SinaSsoHelper {

    /**
     * Read from AppConfig once, when this class is first loaded.
     */
    private static final String appKey = AppConfig.getSinaAppKey();

    private static final String redirectUrl = AppConfig.getSinaRedirectUrl();

    /**
     * Built on the first login and reused after that; it holds the base context, not an activity.
     */
    private AuthInfo ssoHandler;

    private SsoHandler ssoAuthHandler;

    /**
     * Replaced by SinaAuthListener on every completed authorization, whether or not the token is
     * valid.
     */
    public static WeiboToken authInfo;

    private static SinaSsoHelper instance = new SinaSsoHelper();

    private SinaSsoHelper() {

    }

    public static SinaSsoHelper getInstance() {
        if (instance == null) {
            instance = new SinaSsoHelper();
        }
        return instance;
    }

    private void initSsoHandler() {
        LogUtil.debug("SSOSinaUtils appkey = " + appKey + ", url = " + redirectUrl);
        if (ssoHandler == null) {
            ssoHandler = new AuthInfo(AppContext.baseContext, appKey, redirectUrl, "all");
        }
    }

    public void login(Activity activity, com.dralalio.app.android.utils.WeiboAuthListener listener) {
        initSsoHandler();
        // A new handler on each call ties the SDK flow to the current activity.
        ssoAuthHandler = new SsoHandler(activity, ssoHandler);
        ssoAuthHandler.authorize(buildAuthListener(listener));
    }

    private WeiboAuthListener buildAuthListener(com.dralalio.app.android.utils.WeiboAuthListener listener) {
        return new SinaAuthListener(this, listener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (ssoAuthHandler != null) {
            ssoAuthHandler.authorizeCallBack(requestCode, resultCode, data);
            // Cleared after one callback so that a later, unrelated activity result is not passed
            // to the SDK; calls with no login pending are ignored.
            ssoAuthHandler = null;
        }
    }


    public static void saveToken(Context context, WeiboToken oauth2) {
        // Writes to the same file name that AppSettings uses.
        SharedPreferences.Editor editor = context.getSharedPreferences(AppSettings.prefsName,
                Context.MODE_APPEND).edit();
        editor.putString("sinaToken", oauth2.token.getToken());
        editor.putLong("sinaExpiresTime", oauth2.token.getExpiresTime());
        // Keeps both the expiry time computed by the token and the raw expires_in string.
        editor.putString("sinaExpiresTimeStr", oauth2.expiresIn);
        editor.putString("sinaUid", oauth2.uid);
        editor.apply();
    }


    public static void shareToWeb(Map<String, String> params, LifecycleListener listener) {
        UserController mUserController = UserController.getInstance(AppContext.baseContext);
        mUserController.share(params, new ShareCallback(params, listener));
    }
}
