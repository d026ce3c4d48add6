/*
 * Parses the app list for FriendlyAppLoader from the data object and reports it as a status-1 list
 * message. It posts a FriendlyAppUiTask when the loader has an activity and calls the callback
 * directly when it does not. A request failure, a network error and an API error each become an
 * ofError message with a fixed or derived text.
 */
package com.dralalio.app.android.data;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.bean.FriendlyAppInfo;
import com.dralalio.app.android.controller.ControllerException;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.ArrayList;

import org.json.JSONObject;

class FriendlyAppCallback extends JsonResponseHandler {

    final FriendlyAppLoader owner;
    final ResultCallback callback;
    /**
     * callback and refresh are read back through this object by FriendlyAppUiTask.
     */
    final boolean refresh;

    FriendlyAppCallback(FriendlyAppLoader owner, ResultCallback callback, boolean refresh) {
        this.owner = owner;
        this.callback = callback;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (response != null) {
            final ArrayList<FriendlyAppInfo> items = FriendlyAppInfo.parseListFromJSON(response.optJSONObject("data"));
            if (owner.activity != null) {
                owner.activity.runOnUiThread(new FriendlyAppUiTask(this, items));
            } else {
                // Without an activity, the callback runs on the thread that delivered the
                // response.
                callback.onResult(DataMessage.ofListNoJson(items.size(), owner.getAppendNum(refresh, items, 1),
                      owner.getTotalNum(), owner.dataList));
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // A null or empty throwable message falls back to a fixed retry text.
        String errorMsg = error.getMessage();
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = "请求失败了，请重试~";
        }
        callback.onResult(DataMessage.ofError(errorMsg));
    }

    @Override
    public void onNetworkError(NetworkErrorException error) {
        callback.onResult(DataMessage.ofError("你的网络不太给力哦~"));
    }

    @Override
    public void onApiError(ControllerException error) {
        callback.onResult(DataMessage.ofError("您还没有登录！"));
    }
}
