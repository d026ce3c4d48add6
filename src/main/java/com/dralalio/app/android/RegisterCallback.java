/*
 * Completes the anonymous-user registration request started at launch: each outcome sets
 * appContext's registerFinished flag and its registerFailed flag, then sends a redirect broadcast,
 * code 1 after success and code 3 after failure or a network error.
 */
package com.dralalio.app.android;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class RegisterCallback extends JsonResponseHandler {
    final AppContext appContext;

    RegisterCallback(AppContext appContext) {
        this.appContext = appContext;
    }

    /**
     * request register callback
     */
    @Override
    public void onSuccess(JSONObject response) {
        // The flags are set before the response is handled and the broadcast is sent, so a
        // receiver of broadcast 1 already sees registration as finished and not failed.
        appContext.registerFinished.set(true);
        appContext.registerFailed.set(false);
        LogUtil.debug(" ----- thread " + Thread.currentThread().getName());

        // request success, pass on the response data
        appContext.handleRegisterResponse(response, false);

        LogUtil.debug("启动页 匿名用户 regiester success, sendRedirectBroadcast to main!");
        appContext.sendRedirectBroadcast(1);
    }

    /**
     * register fail, redirect error info
     */
    @Override
    public void onFailure(Throwable cause, String
            content) {
        appContext.registerFinished.set(true);
        appContext.registerFailed.set(true);
        LogUtil
                .debug("request register fails, " + cause.getMessage());
        LogUtil.debug("启动页 匿名用户 regiester fail, sendRedirectBroadcast to error!");
        appContext.sendRedirectBroadcast(3);
    }

    @Override
    public void onNetworkError(NetworkErrorException networkCause) {
        // A network error takes the failure path and sends broadcast 3 without logging a cause.
        appContext.registerFinished.set(true);
        appContext.registerFailed.set(true);
        LogUtil.debug("启动页 匿名用户 regiester fail, sendRedirectBroadcast to error!");
        appContext.sendRedirectBroadcast(3);
    }
}
