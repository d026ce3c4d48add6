/*
 * Starts a login through the channel chosen by loginType and applies the result to shared
 * AppContext state. A static entry point builds a one-shot helper. dispatchLogin either hands off
 * to an SSO helper, whose listener receives this helper, or opens the AuthLogin page.
 * handleAuthCallback copies the user id and session into AppContext, then posts a BindRunnable to
 * the UI thread. onActivityResult passes activity results on to both SSO helpers.
 */
package com.dralalio.app.android.utils;

import android.content.Intent;
import android.text.TextUtils;

import com.dralalio.app.android.ActivityStack;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.UserController;
import com.dralalio.app.android.ui.activity.SearchInterestedListActivity;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;
import com.dralalio.app.android.ui.page.forum.CYZSForumOperatorChooser;
import com.dralalio.app.android.ui.page.user.login.AuthLogin;
import com.dralalio.common.util.AndroidUtils;

import java.util.ArrayList;

public class LoginHelper {
    BaseActivity activity;
    int loginType;
    int sourceType;
    AfterLoginListener callback;
    boolean forceLogin;
    private int mode;
    // -- default args --- //
    static boolean autoLogin = true;
    /**
     * These flags are static, so every helper shares them, and each startLogin call overwrites
     * autoLogin through the seven-argument constructor.
     */
    static boolean checkSession = true;

    private LoginHelper(BaseActivity activity, int type, int sourceType, int mode, AfterLoginListener callback, boolean forceLogin) {
        this.activity = activity;
        this.loginType = type;
        this.mode = mode;
        this.sourceType = sourceType;
        this.callback = callback;
        this.forceLogin = forceLogin;
    }

    private LoginHelper(BaseActivity activity, int type, int sourceType, int mode, boolean autoWeixin, AfterLoginListener callback, boolean forceLogin) {
        this(activity, type, sourceType, mode, callback, forceLogin);
        autoLogin = autoWeixin;
    }

    private void dispatchLogin() {
        // Type 1 uses SinaSsoHelper. Type 2 uses TencentSsoUtils on SDK 11 or newer and the
        // AuthLogin page below that. Type 6 uses WeixinShareManager. Any other value, e.g. 0,
        // opens the AuthLogin page.
        switch (loginType) {
            case 1:
                loginByThirdParty();
                break;
            case 2:
                if (AndroidUtils.isSdkAtLeast(11))
                    loginByChannel();
                else
                    loginWithAuthPage();
                break;
            case 6:
                loginByProvider();
                break;
            default:
                loginWithAuthPage();
                break;
        }
    }

    public static void requestUserCheck(BaseActivity activity, int logoutType) {
        // unbindThirdParty takes a list, so the single logoutType is wrapped in one, and
        // UnAuthCallback handles the reply for the given activity.
        ArrayList<Integer> params = new ArrayList<>();
        params.add(logoutType);
        UserController.getInstance(AppContext.baseContext).unbindThirdParty(params, new UnAuthCallback(activity));
    }

    final void loginWithAuthPage() {
        // callback is not passed to the page.
        AuthLogin.start(activity, loginType, sourceType, mode, forceLogin);
    }

    private void loginByThirdParty() {
        SinaSsoHelper.getInstance().login(activity, new SinaSsoListener(LoginHelper.this));
    }

    private void loginByChannel() {
        TencentSsoUtils.login(activity, createCallback());
    }

    public TencentLoginCallback createCallback() {
        return new QqAuthListener(this);
    }

    // -------------- Weixin Api Start ------------------------
    private void loginByProvider() {
        WeixinShareManager.getInstance().loginWithWeixin(new WeixinAuthListener(this));
    }

    void loginWithAccessToken(String openId, String openKey, String expireTime, String openType) {
        LogUtil.debug("initByAccessToken: expiresIn = " + openKey + ", uid = " + expireTime);
        // Loading is shown before the async request, and AccessTokenCallback receives this helper
        // for the reply.
        activity.showLoading();
        // Only sourceType 0 counts as mobile.
        boolean isMobile = sourceType == 0;
        UserController.getInstance(AppContext.baseContext).initByAccessToken(openId, openKey, expireTime, loginType, isMobile, openType, new AccessTokenCallback(LoginHelper.this));
    }

    // --- handle other platform ---
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to both helpers, whichever one started the flow.
        SinaSsoHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        TencentSsoUtils.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 弹出选择登陆方式。sourceType为来源。
     */
    public static void login(BaseActivity activity, int loginType, int sourceType, int mode, AfterLoginListener callback, boolean forceLogin) {
        startLogin(activity, loginType, sourceType, mode, true, callback, forceLogin);
    }

    public static void startLogin(BaseActivity activity, int loginType, int sourceType, int mode, boolean autoLogin, AfterLoginListener callback, boolean forceLogin) {
        new LoginHelper(activity, loginType, sourceType, mode, autoLogin, callback, forceLogin).dispatchLogin();
    }

    public static void handleAuthCallback(final BaseActivity context, final AuthCallbackData callbackData, final AfterLoginListener listener, boolean forceLogin) {
        LogUtil.debug("onAuthCallback--> callbackData is " + callbackData);
        // Type 1 switches to loginUserId. Type 2 switches to bindUserId only while the current
        // user is anonymous. Other types change nothing but still reach the runnable below.
        switch (callbackData.callbackType) {
            case 1:
                if (!TextUtils.isEmpty(callbackData.loginUserId)) {
                    // lastUserId changes only when the id differs, so logging in again as the same
                    // user keeps it, while the session is replaced either way.
                    if (!callbackData.loginUserId.equals(AppContext.userId)) {
                        AppContext.lastUserId = AppContext.userId;
                        AppContext.userId = callbackData.loginUserId;
                    }
                    AppContext.session = callbackData.loginSession;
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(callbackData.bindUserId) && AppContext.isAnoymouseUser()) {
                    if (!callbackData.bindUserId.equals(AppContext.userId)) {
                        AppContext.lastUserId = AppContext.userId;
                        AppContext.userId = callbackData.bindUserId;
                    }
                    AppContext.session = callbackData.bindSession;
                }
                break;
            default:
                break;
        }

        // AppContext is updated on the calling thread before the follow-up runs on the UI thread.
        context.runOnUiThread(new BindRunnable(callbackData, context, forceLogin, listener));
    }

    static void refreshSessionIfNeeded(BaseActivity context) {
        // Closes the top activity of ActivityStack unless context is one of these three page
        // types; nothing about the session is touched here.
        if (!(context instanceof CYZSShareViewChooser)
                && !(context instanceof CYZSForumOperatorChooser)
                && !(context instanceof SearchInterestedListActivity)) { // 不在以上三种页面显示登录的页面，直接finish
            ActivityStack.getInstance().finishTopActivity();
        }
    }
}
