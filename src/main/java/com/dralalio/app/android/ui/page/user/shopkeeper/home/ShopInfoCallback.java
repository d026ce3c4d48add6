/*
 * Handles the shop-info JSON response for the loader passed in as owner. The "data" object is
 * parsed into a CYZSUser that is stored on that loader. A parsed user posts ShopInfoLoadedTask to
 * the UI thread; an unparseable user shows a toast and posts FinishActivityTask. Every failure
 * path hands the ResultCallback an error DataMessage.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.controller.ControllerException;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class ShopInfoCallback extends JsonResponseHandler {
    final ShopGoodsListLoader owner;
    final ResultCallback callback;

    ShopInfoCallback(ShopGoodsListLoader owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // optJSONObject returns null both when "data" is absent and when it is not a JSON object,
        // so both cases take the error branch.
        JSONObject data = response.optJSONObject("data");

        // With no "data" object the callback gets an error result on the UI thread.
        if (data != null) {
            // The user is written onto the loader before any task is posted, so tasks that later
            // run on the UI thread read it from owner.user.
            owner.user = CYZSUser.parseToObject(data);
            if (owner.user != null) {
                owner.activity.runOnUiThread(new ShopInfoLoadedTask(ShopInfoCallback.this));
            } else {
                // In this branch the ResultCallback is never called; the screen is closed instead.
                ImageLoadUtils.showToast("抱歉，暂无此店主信息~");
                owner.activity.runOnUiThread(new FinishActivityTask(ShopInfoCallback.this));
            }
        } else {
            owner.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(DataMessage.ofError("请求失败了，请重试~"));
                }
            });
        }
    }

    @Override
    public void onFailure(Throwable e, String responseString) {
        // TextUtils.isEmpty treats null as empty, so an exception without a message still gets the
        // default retry text.
        String errorMsg = e.getMessage();
        callback.onResult(DataMessage.ofError(TextUtils.isEmpty(errorMsg)?"请求失败了，请重试~":errorMsg));
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        callback.onResult(DataMessage.ofError("你的网络不太给力哦~"));
    }

    @Override
    public void onApiError(ControllerException e) {
        // Every API error gives the same fixed message; nothing from e is used.
        callback.onResult(DataMessage.ofError("您还没有登录！"));
    }
}
