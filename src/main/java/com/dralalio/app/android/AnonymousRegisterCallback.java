/*
 * Handles the server reply to an anonymous user registration during startup. Every outcome marks
 * the callback as received. Success clears the need to register again, while a failure or a
 * network error keeps it set. Success passes the response to AppContext.doAfterLogin and sends the
 * start redirect broadcast with code 1, and both failure paths send code 3 instead.
 */
package com.dralalio.app.android;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class AnonymousRegisterCallback extends JsonResponseHandler {
    final AppContext appContext;

    AnonymousRegisterCallback(AppContext appContext) {
        this.appContext = appContext;
    }

    @Override
    public void onSuccess(final JSONObject response) {
        // Both flags change as soon as the reply arrives, before the login handling posted below
        // runs on the handler's thread.
        appContext.isRegisterAnonyCallbacked.set(true);
        appContext.isShouldRegister.set(false);
        LogUtil.debug(" ----- thread " + Thread.currentThread().getName());
        // requests start on the main thread (the app's handler), not on this pool thread
        AppContext.getAppHandler().post(new Runnable() {
            @Override
            public void run() {
                appContext.doAfterLogin(response, false);
                LogUtil.debug("启动页 匿名用户 regiester success, sendRedirectBroadcast to main!");
                appContext.sendAppStartRedirectBroadcast(1);
            }
        });
    }

    @Override
    public void onFailure(Throwable e, String response) {
        // Unlike onSuccess, the broadcast here is sent directly from the calling thread rather
        // than posted to the app handler.
        appContext.isRegisterAnonyCallbacked.set(true);
        appContext.isShouldRegister.set(true);
        LogUtil.debug("request register fails, " + e.getMessage());
        LogUtil.debug("启动页 匿名用户 regiester fail, sendRedirectBroadcast to error!");
        appContext.sendAppStartRedirectBroadcast(3);
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        appContext.isRegisterAnonyCallbacked.set(true);
        appContext.isShouldRegister.set(true);
        LogUtil.debug("启动页 匿名用户 regiester fail, sendRedirectBroadcast to error!");
        appContext.sendAppStartRedirectBroadcast(3);
    }
}
