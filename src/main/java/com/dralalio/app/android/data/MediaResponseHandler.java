/*
 * Parses a media-tab reply into CYZSMedia beans and reports them through the loader's callback.
 * The list object is keyed by strings, and each key's object is parsed and kept when parsing gives
 * a bean. Delivery goes to the UI thread through MediaPostRunnable when the loader has an
 * activity, otherwise it runs inline. Failures, network errors and API errors each map to an error
 * message.
 */
package com.dralalio.app.android.data;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSMedia;
import com.dralalio.app.android.controller.ControllerException;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class MediaResponseHandler extends JsonResponseHandler {
    final MediaLoader loader;
    final ResultCallback callback;
    final boolean isRefresh;

    MediaResponseHandler(MediaLoader loader, ResultCallback callback, boolean isRefresh) {
        this.loader = loader;
        this.callback = callback;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // A null response produces no callback.
        if (response != null) {
            JSONObject data = response.optJSONObject("data");
            // A missing data or list object still yields an empty page rather than no callback.
            JSONObject jsonList = data != null ? data.optJSONObject("list") : null;
            ArrayList<CYZSMedia> beans = new ArrayList<CYZSMedia>();
            if (jsonList != null) {
                List<String> keys = CollectionUtils.toList(jsonList.keys());
                for (String key : keys) {
                    JSONObject item = jsonList.optJSONObject(key);
                    CYZSMedia bean = CYZSMedia.parseObjectFromJSON(item);
                    // Items that parse to null are dropped, so beans.size() can be smaller than
                    // the number of keys.
                    if (bean != null) {
                        beans.add(bean);
                    }
                }
            }
            if (loader.activity != null) {
                loader.activity.runOnUiThread(new MediaPostRunnable(this, beans));
            } else {
                callback.onResult(DataMessage.ofListNoJson(beans.size(), loader.getAppendNum(isRefresh, beans, 1), loader.getTotalNum(), loader.dataList));
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {

        String msg = error.getMessage();

        msg = TextUtils.isEmpty(msg) ? "请求失败了，请重试~" : msg;

        callback.onResult(DataMessage.ofError(msg));

    }

    @Override
    public void onNetworkError(NetworkErrorException error) {
        callback.onResult(DataMessage.ofError("你的网络不太给力哦~"));
    }

    @Override
    public void onApiError(ControllerException error) {
        // Every API error is shown with the same fixed text, whatever the exception holds.
        callback.onResult(DataMessage.ofError("您还没有登录！"));
    }
}
