/*
 * Parses a single recommendations detail from the "data" object of the response. When a detail is
 * parsed, the source handles it first, and then it is reported with status 1. A null parse result
 * or a JSONException reports a fixed parse-error message. A request failure uses the exception
 * message or a fallback, and network and API errors use fixed messages.
 */
package com.dralalio.app.android.data;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSRecommendsDetail;
import com.dralalio.app.android.controller.ControllerException;
import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class RecommendsDetailCallback extends JsonResponseHandler {
    final RecommendsDetailSource source;
    final ResultCallback callback;

    RecommendsDetailCallback(RecommendsDetailSource source, ResultCallback callback) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                CYZSRecommendsDetail detail
                        = CYZSRecommendsDetail.parseObjectFromJSON(jsonObject.getJSONObject("data"));

                if (detail != null) {
                    // handleDetail runs before the callback, so the source's state is already
                    // updated when the caller sees the result.
                    source.handleDetail(detail);
                    callback.onResult(DataMessage.ofSingleWithStatus(detail, 1));
                } else {
                    callback.onResult(DataMessage.ofError("数据解析出错！"));
                }
            } catch (JSONException e) {
                callback.onResult(DataMessage.ofError("数据解析出错！"));
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        String msg = error.getMessage();
        // This fallback text differs from the one the list callbacks use.
        DataMessage dataMessage = DataMessage.ofError(TextUtils.isEmpty(msg) ?
                "处理出错了！"
                : msg);
        callback.onResult(dataMessage);
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        DataMessage dataMessage = DataMessage.ofError("你的网络不太给力哦~");
        callback.onResult(dataMessage);
    }

    @Override
    public void onApiError(ControllerException e) {
        DataMessage dataMessage = DataMessage.ofError("您还没有登录！");
        callback.onResult(dataMessage);
    }
}
