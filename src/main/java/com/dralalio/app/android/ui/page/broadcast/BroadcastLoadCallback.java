/*
 * Turns a broadcast list JSON response into a DataResult for the caller's DataCallback. onSuccess
 * parses data.list with the loader's category id; when the loader has an activity, the list goes
 * to BroadcastListRunnable to be delivered on the UI thread, otherwise the callback runs on the
 * current thread. Each failure path reports an error result with a fixed or exception-derived
 * message.
 */
package com.dralalio.app.android.ui.page.broadcast;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.bean.ShopkeeperBroadcast;
import com.dralalio.app.android.controller.ControllerException;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.data.DataCallback;
import com.dralalio.app.android.data.DataResult;

import java.util.ArrayList;

import org.json.JSONObject;

class BroadcastLoadCallback extends JsonResponseHandler {

    final boolean refresh;
    final DataCallback callback;
    final ShopkeeperBroadcastLoader owner;

    BroadcastLoadCallback(ShopkeeperBroadcastLoader loader, DataCallback callback, boolean refresh) {
        this.owner = loader;
        this.callback = callback;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // A null response ends here without any call to the callback.
        if (response != null) {
            JSONObject data = response.optJSONObject("data");
            // Without a data object the page is empty; the parser takes a null list.
            JSONObject list = data != null ? data.optJSONObject("list") : null;
            final ArrayList<ShopkeeperBroadcast> items = ShopkeeperBroadcast.parseListFromJson(list, owner.categoryId);
            if (owner.activity != null) {
                owner.activity.runOnUiThread(new BroadcastListRunnable(this, items));
            } else {
                callback.onResult(DataResult.success(items.size(), owner.buildItems(refresh, items, 1), owner.getPageNumber(), owner.hasMore));
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        String msg = throwable.getMessage();
        // A null or empty exception message falls back to the built-in retry text.
        callback.onResult(DataResult.error(TextUtils.isEmpty(msg) ? "请求失败了，请重试~" : msg));
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        callback.onResult(DataResult.error("你的网络不太给力哦~"));
    }

    @Override
    public void onApiError(ControllerException e) {
        // Every API error is reported with the not-logged-in message, whatever the exception
        // holds.
        callback.onResult(DataResult.error("您还没有登录！"));
    }
}
