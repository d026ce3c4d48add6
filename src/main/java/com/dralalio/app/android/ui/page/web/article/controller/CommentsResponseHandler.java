/*
 * Turns the server reply to a comment page request into a result message for the loader's
 * callback. On success the data.list array is parsed into comments. The result is delivered on the
 * activity's UI thread when an activity exists, and directly otherwise. Each failure path instead
 * sends an error message.
 */
package com.dralalio.app.android.ui.page.web.article.controller;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dralalio.app.android.controller.ControllerException;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class CommentsResponseHandler extends JsonResponseHandler {
    final ArticleCommentLoader loader;
    final ResultCallback listener;
    final boolean refresh;

    CommentsResponseHandler(ArticleCommentLoader loader, ResultCallback resultCallback, boolean refresh) {
        this.loader = loader;
        listener = resultCallback;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(JSONObject resultJSON) {
        // A null reply produces no callback at all.
        if (resultJSON != null) {
            ArrayList commentList = new ArrayList();

            JSONObject dataObject = resultJSON.optJSONObject("data");
            // A missing data object or list key yields an empty page rather than an error.
            if (dataObject != null && dataObject.has("list")) {
                JSONArray commentJSONArray = dataObject.optJSONArray("list");
                commentList.addAll((ArrayList) new Gson().fromJson(commentJSONArray.toString(), new CommentTypeToken(this).getType()));
            }

            // Without an activity the same message is built and sent on the current thread.
            if (loader.activity != null) {
                loader.activity.runOnUiThread(new CommentsDelivery(this, commentList));
            } else {
                listener.onResult(DataMessage.ofListNoJson(commentList.size(), loader.getAppendNum(refresh, commentList, 1), loader.getTotalNum(), loader.dataList));
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // Falls back to a fixed message when the error has no text.
        listener.onResult(DataMessage.ofError(TextUtils.isEmpty(error.getMessage()) ? "请求失败了，请重试~" : error.getMessage()));
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        listener.onResult(DataMessage.ofError("你的网络不太给力哦~"));
    }

    @Override
    public void onApiError(ControllerException e) {
        // Every API error is reported with the same fixed message, whatever its content.
        listener.onResult(DataMessage.ofError("您还没有登录！"));
    }
}
