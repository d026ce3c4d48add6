/*
 * RxJava Observer whose onError logs the current thread and then routes the throwable to one hook
 * by type. ControllerException goes to onNotLogin, NetworkErrorException to onNetworkError,
 * AnalysisException to onApiError, JsonSyntaxException to onJsonError, and anything else to
 * onOtherError. All the hooks and onNext are empty, so subclasses override only the cases they
 * handle.
 */
package com.dralalio.app.android.subscriber;

import android.accounts.NetworkErrorException;

import com.google.gson.JsonSyntaxException;
import com.dralalio.app.android.controller.ControllerException;
import com.dralalio.app.android.network.error.AnalysisException;
import com.dralalio.app.android.utils.LogUtil;

import rx.Observer;

public class BaseSubscriber<T> implements Observer<T> {

    @Override
    public void onCompleted() {

    }

    /**
     * 按异常类型分发错误
     */
    @Override
    public void onError(Throwable e) {
        try {
            LogUtil.info("---Exception Thread : " + Thread.currentThread().toString());
        } catch (Exception er) {
            // If logging the thread throws, the original error's trace is printed here and
            // dispatch still continues.
            e.printStackTrace();
        }

        // The checks run in this order, so a throwable that matches more than one type goes to the
        // first match.
        if (e instanceof ControllerException) {
            onNotLogin((ControllerException) e);
        } else if (e instanceof NetworkErrorException) {
            onNetworkError((NetworkErrorException) e);
        } else if (e instanceof AnalysisException) {
            onApiError((AnalysisException) e);
        } else if (e instanceof JsonSyntaxException) {
            onJsonError();
        } else {
            onOtherError(e);
            LogUtil.info("-----OtherException-----");
        }
        // The stack trace is printed after the hook runs, whichever branch was taken.
        e.printStackTrace();
    }

    @Override
    public void onNext(T t) {

    }

    /**
     * 解析错误
     */
    public void onJsonError() {

    }

    /**
     * 您还没有登录
     */
    public void onNotLogin(ControllerException e) {

    }

    /**
     * 网络错误
     */
    public void onNetworkError(NetworkErrorException e) {

    }

    /**
     * Api错误
     */
    public void onApiError(AnalysisException e) {

    }

    /**
     * 其他错误
     */
    public void onOtherError(Throwable e) {

    }
}
