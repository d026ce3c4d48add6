/*
 * Handles a page of social users. It parses the users from "data" and records "emptyLink" on the
 * source. It then reports counts through SocialUserRunnable on the activity's UI thread, or inline
 * when there is no activity. Errors become DataMessage.ofError: the exception message or a
 * fallback on request failure, and fixed texts on network and API errors.
 */
package com.dralalio.app.android.data;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSUser.SocialUser;
import com.dralalio.app.android.controller.ControllerException;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.ArrayList;

import org.json.JSONObject;

class SocialUserCallback extends JsonResponseHandler {
    final SocialUserSource source;
    final ResultCallback callback;
    final boolean isFirstpage;

    SocialUserCallback(SocialUserSource source, ResultCallback callback, boolean isFirstpage) {
        this.source = source;
        this.callback = callback;
        this.isFirstpage = isFirstpage;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        if (jsonObject != null) {
            JSONObject dataObj = jsonObject.optJSONObject("data");
            ArrayList<SocialUser> listArticles = null;

            // Follow-list responses, with useFilter true, carry the users under "list"; the fans
            // response is parsed from the whole "data" object. The flag must match the request
            // chosen in SocialUserSource.loadData, or the parser reads the wrong shape.
            if (source.useFilter) {
                listArticles = SocialUser.parseToList(dataObj.optJSONArray("list"));
            } else {
                listArticles = SocialUser.parseToList(dataObj);
            }
            // Stored before delivery, so callers can read it in their onResult.
            source.emptyLink = dataObj.optString("emptyLink");

            if (source.activity != null) {
                source.activity.runOnUiThread(new SocialUserRunnable(this, listArticles));
            } else {
                DataMessage dataMessage = DataMessage.ofListNoJson(listArticles.size(), source.getAppendNum(
                        isFirstpage, listArticles, 1),
                        source.getTotalNum(), source.dataList);
                callback.onResult(dataMessage);
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        String msg = error.getMessage();
        DataMessage dataMessage = DataMessage.ofError(TextUtils.isEmpty(msg) ? "请求失败了，请重试~" : msg);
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
