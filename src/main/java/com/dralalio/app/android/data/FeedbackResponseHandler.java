/*
 * Receives the feedback list reply for a FeedbackLoader request and turns it into a DataMessage
 * for the callback. On success the data object is parsed with CYZSFeedback.parseToList and merged
 * through mergeResults with cache type 1, through FeedbackPostRunnable or inline. Failures report
 * the throwable's message or a fallback text, and network and API errors each report a fixed text.
 */
package com.dralalio.app.android.data;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSFeedback;
import com.dralalio.app.android.controller.ControllerException;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * With an activity, the merge runs on the UI thread, where the list's adapter reads the loader's list.
 */
class FeedbackResponseHandler extends JsonResponseHandler {

    final FeedbackLoader loader;
    final boolean isRefresh;
    final ResultCallback callback;

    FeedbackResponseHandler(FeedbackLoader loader, boolean isRefresh, ResultCallback callback) {
        this.loader = loader;
        this.isRefresh = isRefresh;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // A null response produces no callback.
        if (response != null) {
            JSONObject dataJO = response.optJSONObject("data");
            ArrayList<CYZSFeedback> list = CYZSFeedback.parseToList(dataJO);
            if (loader.activity != null) {
                loader.activity.runOnUiThread(new FeedbackPostRunnable(this, list));
            } else {
                // On refresh, list is trimmed to the new items, so list.size() below counts only those.
                final int count = loader.mergeResults(isRefresh, list, 1);
                callback.onResult(DataMessage.ofListNoJson(list.size(), count, loader.getTotalNum(), loader.dataList));
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        String msg = error.getMessage();

        msg = TextUtils.isEmpty(msg) ? "请求失败了，请重试~" : msg;

        callback.onResult(DataMessage.ofError(msg));
    }

    @Override
    public void onNetworkError(NetworkErrorException error) {
        callback.onResult(DataMessage.ofError("你的网络不太给力哦~"));
    }

    @Override
    public void onApiError(ControllerException error) {
        // Every API error is reported with the same fixed text, whatever the exception holds.
        callback.onResult(DataMessage.ofError("您还没有登录！"));
    }
}
