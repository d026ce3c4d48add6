/*
 * Turns one page of the post-list response into results for the loader's callback. When the loader
 * has an activity, the parsed posts go to a BroadcastTask run on the UI thread; otherwise this
 * class builds the list message itself. Every error path reports an error message through the same
 * callback.
 */
package com.dralalio.app.android.ui.page.broadcast;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.bean.ShopkeeperBroadcast;
import com.dralalio.app.android.controller.ControllerException;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * type: 帖子列表页数据请求回复处理器
 */
class BroadcastListCallback extends JsonResponseHandler{

    final BroadcastListLoader loader;
    final ResultCallback callback;
    final boolean isRefresh;

    BroadcastListCallback(BroadcastListLoader loader, ResultCallback callback, boolean isRefresh) {
        this.loader = loader;
        this.callback = callback;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSuccess(JSONObject response) {

        // A null response produces no callback at all.
        if (response != null) {
            JSONObject data = response.optJSONObject("data");
            // Without a data object the page is empty; the parser takes a null list.
            ArrayList<ShopkeeperBroadcast> broadcasts = ShopkeeperBroadcast.parseListFromJson(data != null ? data.optJSONObject("list") : null, loader.currentPage);
            if (loader.activity != null) {
                loader.activity.runOnUiThread(new BroadcastTask(this, broadcasts));
            } else {
                // Reports the parsed count, the append count that the loader computes with 1 as
                // its last argument, the loader's total count and the loader's list.
                callback.onResult(DataMessage.ofListNoJson(broadcasts.size(), loader.getAppendNum(isRefresh, broadcasts, 1), loader.getTotalNum(), loader.dataList));
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable, String content) {
        String msg = throwable.getMessage();
        // A failure with an empty or null message is reported with a fixed retry text instead.
        callback.onResult(DataMessage.ofError(TextUtils.isEmpty(msg)? "请求失败了，请重试~" : msg));
    }

    @Override
    public void onNetworkError(NetworkErrorException error) {
        callback.onResult(DataMessage.ofError("你的网络不太给力哦~"));
    }

    @Override
    public void onApiError(ControllerException error) {
        // Every API error is reported as not logged in, whatever the error holds.
        callback.onResult(DataMessage.ofError("您还没有登录！"));
    }

}
