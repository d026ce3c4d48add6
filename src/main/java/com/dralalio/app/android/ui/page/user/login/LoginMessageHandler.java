/*
 * Receiving end of the login request. LoginResponseHandler sends messages here, and this Handler
 * processes them on the Looper of the thread that created it. A reply with result 0 sets the
 * test-user model, runs the post-login steps, refreshes the cart, reloads config and closes the
 * login. Any other result toasts the server's message. Code 2 toasts the failure text and code 3
 * toasts the network-error string.
 */
package com.dralalio.app.android.ui.page.user.login;

import android.os.Handler;
import android.os.Message;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CollocationTestModel;
import com.dralalio.app.android.service.CartService;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;

import java.lang.ref.WeakReference;

class LoginMessageHandler extends Handler {

    /**
     * Held weakly so that a queued message does not keep a closed Login alive; once that Login is
     * collected, later messages are ignored.
     */
    private final WeakReference<Login> loginRef;

    LoginMessageHandler(Login login) {
        loginRef = new WeakReference<>(login);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Login login = loginRef.get();

        // Loading is hidden for every message that reaches a live Login, even for codes the switch
        // does not handle.
        if (login != null) {
            login.hideLoading();
            // 1: login response, 2: request failure message, 3: network error
            switch (msg.what) {
                case 1:
                    try {
                        org.json.JSONObject resultJson = (org.json.JSONObject) msg.obj;
                        // getInt throws JSONException when result is missing or not a number, and
                        // that path only logs the error and shows nothing.
                        if (resultJson.getInt("result") == 0) {
                            // An isTest value of 1 gives true; an absent or different value gives
                            // false, because optInt falls back to 0.
                            AppContext.collocationTest = new CollocationTestModel(resultJson.optInt("isTest") == 1, "");
                            AppContext.instance.doAfterLogin(resultJson, true);
                            CartService.getInstance(AppContext.instance).refresh(false);
                            login.initConfig(true);
                            login.finishLogin();
                        } else {
                            // A non-zero result must carry msg.message. If either is missing, the
                            // JSONException is logged and no toast appears.
                            org.json.JSONObject msgJson = resultJson.getJSONObject("msg");
                            String message = msgJson.getString("message");
                            ImageLoadUtils.showToast(message);
                        }
                    } catch (org.json.JSONException e) {
                        LogUtil.error("json exception", e);
                    }
                    break;
                case 2: {
                    // LoginResponseHandler always puts text in obj for code 2, using a fixed
                    // fallback when the error has no message.
                    String rMsg = msg.obj.toString();
                    ImageLoadUtils.showToast(rMsg);
                }
                break;
                case 3: {
                    ImageLoadUtils.showResToast(R.string.str_network_error);
                }
                break;
            }
        }
    }
}
