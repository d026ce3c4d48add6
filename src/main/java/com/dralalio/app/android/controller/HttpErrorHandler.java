/*
 * Acts as an RxJava error callback: it logs any throwable, and only for an AnalysisException asks
 * the RequestManager to log out from the top activity.
 */
package com.dralalio.app.android.controller;

import android.app.Activity;

import com.dralalio.app.android.ActivityStack;
import com.dralalio.app.android.network.error.AnalysisException;
import com.dralalio.app.android.ui.page.launch.AppStart;
import com.dralalio.app.android.ui.page.user.login.Login;
import com.dralalio.app.android.utils.LogUtil;

/**
 * 处理网络请求过程中的异常
 */
class HttpErrorHandler implements rx.functions.Action1<Throwable> {

    final RequestManager manager;

    HttpErrorHandler(RequestManager m) {
        this.manager = m;
    }

    @Override
    public void call(Throwable e) {
        LogUtil.debug("http request throwable => " + e);
        if (e instanceof AnalysisException) {
            Activity activity = ActivityStack.getInstance().peekTopActivity();
            // Nothing further happens when no activity is showing or when the top screen is
            // already the start or login screen.
            if (activity instanceof AppStart || activity instanceof Login || activity == null) {
                return;
            }
            manager.logoutOnError((AnalysisException) e, activity);
        }
    }
}
