/*
 * Receives a topic-list reply, parses its data object with FashionTopic.listFromJson and reports
 * the page to the loader's callback. Delivery goes through TopicPostRunnable on the UI thread when
 * an activity exists, otherwise it runs directly. Failures report the throwable's message, or a
 * fixed fallback text when that message is empty.
 */
package com.dralalio.app.android.data;

import android.text.TextUtils;

import com.dralalio.app.android.ui.page.fashion.topic.FashionTopic;

import java.util.List;

import org.json.JSONObject;

import com.dralalio.app.android.controller.JsonResponseHandler;

class TopicResponseHandler extends JsonResponseHandler {

    final TopicDetailLoader loader;
    final ResultCallback callback;
    final boolean isRefresh;

    TopicResponseHandler(TopicDetailLoader loader, ResultCallback callback, boolean isRefresh) {
        this.loader = loader;
        this.callback = callback;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        // A reply without "data" gives an empty page.
        List<FashionTopic> list = FashionTopic.listFromJson(data);
        if (loader.activity != null) {
            loader.activity.runOnUiThread(new TopicPostRunnable(this, list));
        } else {
            callback.onResult(DataMessage.ofListNoJson(list.size(), loader.getAppendNum(isRefresh, list, 1), loader.getTotalNum(), loader.dataList));
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        String msg = error.getMessage();

        // An empty or null message from the throwable is replaced by the fixed text, so the
        // callback always gets text to show.
        msg = TextUtils.isEmpty(msg) ? "请求失败了，请重试~" : msg;

        callback.onResult(DataMessage.ofError(msg));
    }
}
