/*
 * Base handler for loopj JSON requests. An HTTP success is handed to JsonResponseTask on
 * AppContext's thread pool, which decides between onSuccess and an API error. Every HTTP failure
 * is logged and reported through the abstract onFailure with one fixed message. Subclasses must
 * implement onSuccess(JSONObject) and onFailure(Throwable, String); the other hooks do nothing by
 * default.
 */
package com.dralalio.app.android.controller;

import android.accounts.NetworkErrorException;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.utils.LogUtil;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 结果处理
 */
public abstract class JsonResponseHandler extends JsonHttpResponseHandler {

    public abstract void onSuccess(JSONObject response);

    public abstract void onFailure(Throwable throwable, String errorCode);

    public void onApiError(ControllerException error) {

    }

    public void onNetworkError(NetworkErrorException exception) {

    }

    public void onNetworkFailure(ControllerError error) {

    }

    public void onMessage(String msg) {
    }

    @Override
    public void onSuccess(final int statusCode, final Header[] headers, JSONObject response) {
        // Because the task runs on the pool, the subclass's onSuccess(JSONObject) is called off
        // the main thread.
        AppContext.threadPoolExecutor.execute(new JsonResponseTask(JsonResponseHandler.this, response));
    }


    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
        LogUtil.debug("http request throwable => " + throwable);
        // The same fixed text serves as both the exception message and the errorCode argument, so
        // callers cannot tell HTTP failures apart by code.
        onFailure(new Exception("\u4f60\u7684\u7f51\u7edc\u4e0d\u592a\u7ed9\u529b\u54e6~"), "\u4f60\u7684\u7f51\u7edc\u4e0d\u592a\u7ed9\u529b\u54e6~");
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        LogUtil.debug("http request throwable => " + throwable + " responseString is " + responseString + ",msg is " + throwable.getMessage());
        onFailure(new Exception("\u4f60\u7684\u7f51\u7edc\u4e0d\u592a\u7ed9\u529b\u54e6~"), "\u4f60\u7684\u7f51\u7edc\u4e0d\u592a\u7ed9\u529b\u54e6~");
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        LogUtil.debug("http request throwable => " + throwable);
        onFailure(new Exception("\u4f60\u7684\u7f51\u7edc\u4e0d\u592a\u7ed9\u529b\u54e6~"), "\u4f60\u7684\u7f51\u7edc\u4e0d\u592a\u7ed9\u529b\u54e6~");
    }

    @Override
    public void onProgress(int bytesWritten, int totalSize) {
        // Progress is passed to the parent class only when debug logging is on; otherwise it is
        // dropped.
        if(LogUtil.debugEnabled){
            super.onProgress(bytesWritten, totalSize);
        }
    }
}
