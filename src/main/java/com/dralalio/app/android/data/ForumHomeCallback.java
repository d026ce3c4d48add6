/*
 * Handles the reply for one page of forum home cards. It parses the data object through the
 * loader, which also caches page one and refreshes the banners, then delivers a list message, on
 * the UI thread when the loader has an activity. Failure, network and API errors each become an
 * error message for the callback.
 */
package com.dralalio.app.android.data;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.bean.forumhome.ForumHomeItemBean;
import com.dralalio.app.android.controller.ControllerException;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class ForumHomeCallback extends JsonResponseHandler {
    final ForumHomeLoader outer;
    final ResultCallback callback;
    final boolean refresh;

    ForumHomeCallback(ForumHomeLoader loader, ResultCallback callback, boolean refresh) {
        this.outer = loader;
        this.callback = callback;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(JSONObject json) {
        // A missing data object yields an empty list, because parseHomeItems returns an empty list
        // for null.
        JSONObject data = json.optJSONObject("data");
        List<ForumHomeItemBean> items = new ArrayList<>();
        // keepCache is true here, so a first-page reply is written to preferences for hasLocalData
        // to read later.
        List<ForumHomeItemBean> homeitems = outer.parseHomeItems(data, true);
        if (homeitems != null) {
            items.addAll(homeitems);
        }

        // 下发数据
        if (outer.activity != null) {
            // 将结果下发放到UI线程
            outer.activity.runOnUiThread(new ForumHomeDeliverTask(this, items));
        } else {
            // Without an activity, the message is delivered on whichever thread runs this handler.
            callback.onResult(DataMessage.ofListNoJson(items.size(), outer.getAppendNum(refresh, items, 1), outer.getTotalNum(), outer.dataList));
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        String errorMsg = error.getMessage();
        callback.onResult(DataMessage.<ForumHomeItemBean>ofError(TextUtils.isEmpty(errorMsg) ? "请求失败了，请重试~" : errorMsg));
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        // Network errors get a fixed message and ignore the exception's text.
        callback.onResult(DataMessage.<ForumHomeItemBean>ofError("你的网络不太给力哦~"));
    }

    @Override
    public void onApiError(ControllerException controllerException) {
        // Every API error is reported with the same not-logged-in message, whatever the controller
        // exception holds.
        callback.onResult(DataMessage.<ForumHomeItemBean>ofError("您还没有登录！"));
    }
}
