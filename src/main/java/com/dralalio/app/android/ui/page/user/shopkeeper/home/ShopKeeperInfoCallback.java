/*
 * Handles the JSON reply to the shop keeper info request made by the loader. A reply that parses
 * to a user is stored on the loader, and a task posted to the UI thread then reports success to
 * the data callback. A reply whose data does not parse shows a toast and posts a
 * FinishActivityTask. Each failure hook reports an error result to the same callback.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.controller.ControllerException;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.data.DataCallback;
import com.dralalio.app.android.data.DataResult;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class ShopKeeperInfoCallback extends JsonResponseHandler {
    final ShopKeeperInfoLoader loader;
    final DataCallback listener;

    ShopKeeperInfoCallback(ShopKeeperInfoLoader loader, DataCallback listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public void onSuccess(JSONObject data) {
        JSONObject jsonData = data.optJSONObject("data");
        // When the response has no "data" object, the listener gets an error result on the UI thread.
        if (jsonData != null) {
            // Storing the user on the loader lets later readers of shopKeeper see it. A null from
            // parseToObject sends control to the toast branch below.
            loader.shopKeeper = CYZSUser.parseToObject(jsonData);
            if (loader.shopKeeper != null) {
                loader.activity.runOnUiThread(new ShopKeeperInfoDeliverTask(this));
            } else {
                ImageLoadUtils.showToast("\u62b1\u6b49\uff0c\u6682\u65e0\u6b64\u5e97\u4e3b\u4fe1\u606f~");
                loader.activity.runOnUiThread(new FinishActivityTask(this));
            }
        } else {
            loader.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(DataResult.error("\u8bf7\u6c42\u5931\u8d25\u4e86\uff0c\u8bf7\u91cd\u8bd5~"));
                }
            });
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // Falls back to a fixed text when the throwable's message is null or empty, so the
        // callback is never given an empty error message.
        String message = error.getMessage();
        if (TextUtils.isEmpty(message)) {
            message = "\u8bf7\u6c42\u5931\u8d25\u4e86\uff0c\u8bf7\u91cd\u8bd5~";
        }
        listener.onResult(DataResult.error(message));
    }

    @Override
    public void onApiError(ControllerException exception) {
        // Every API error gets the same fixed message, whatever the exception carries.
        listener.onResult(DataResult.error("\u60a8\u8fd8\u6ca1\u6709\u767b\u5f55\uff01"));
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        // Network errors are also mapped to one fixed message rather than the exception's own
        // text.
        listener.onResult(DataResult.error("\u4f60\u7684\u7f51\u7edc\u4e0d\u592a\u7ed9\u529b\u54e6~"));
    }
}
