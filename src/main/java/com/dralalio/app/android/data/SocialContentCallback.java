/*
 * Handles a page of a user's social content. It parses the "list" array under "data" and stores
 * the response's "emptyLink" on the source. It then reports counts on the activity's UI thread
 * through SocialContentRunnable, or inline when the source has no activity. Request failure,
 * network error and API error each report an error message, the last two of them fixed.
 */
package com.dralalio.app.android.data;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.controller.ControllerException;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class SocialContentCallback extends JsonResponseHandler {
    final SocialContentSource source;
    final ResultCallback callback;
    final boolean isFirstpage;

    SocialContentCallback(SocialContentSource source, ResultCallback callback, boolean isFirstpage) {
        this.source = source;
        this.callback = callback;
        this.isFirstpage = isFirstpage;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        if (jsonObject != null) {
            JSONObject dataObj = jsonObject.optJSONObject("data");
            JSONArray articles = dataObj.optJSONArray("list");

            final ArrayList<CYZSUser.SocialContent> listArticles = CYZSUser.SocialContent.parseToList(articles);
            // Set before the result is delivered, so code reading emptyLink in its result callback
            // sees this response's value.
            source.emptyLink = dataObj.optString("emptyLink");

            // The activity is read at response time, so clearing source.activity switches delivery
            // to inline on the response thread.
            if (source.activity != null) {
                source.activity.runOnUiThread(new SocialContentRunnable(this, listArticles));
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
        DataMessage dataMessage = DataMessage.ofError(TextUtils.isEmpty(msg) ?
                "请求失败了，请重试~"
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
        // A fixed message, whatever the exception carries.
        DataMessage dataMessage = DataMessage.ofError("您还没有登录！");
        callback.onResult(dataMessage);
    }
}
