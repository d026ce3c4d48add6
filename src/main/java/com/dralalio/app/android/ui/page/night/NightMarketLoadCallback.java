/*
 * Receives the night market JSON reply for NightMarketListLoader and reports either a list result
 * or an error message to the ResultCallback.
 */
package com.dralalio.app.android.ui.page.night;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.controller.ControllerException;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;

import org.json.JSONObject;

class NightMarketLoadCallback extends JsonResponseHandler{
    final NightMarketListLoader loader;
    final ResultCallback callback;

    NightMarketLoadCallback(NightMarketListLoader loader, ResultCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onSuccess(final JSONObject response) {
        // A null response produces no callback and leaves currentPage unchanged.
        if (response != null) {
            // currentPage advances before parsing, once for each successful response.
            loader.currentPage = loader.currentPage + 1;
            // With an activity, parsing and the result callback are posted to the UI thread via
            // NightMarketResultRunnable; without one they run on the thread that delivered the
            // reply.
            if(loader.activity != null) {
                //在UI线程中解析数据
                loader.activity.runOnUiThread(new NightMarketResultRunnable(this, response));
            } else {
                int count = loader.parseResponse(response);//handle data
                // The result carries the loader's dataList size, the count of items added by this
                // parse and the full items list.
                callback.onResult(DataMessage.ofListNoJson(loader.dataList.size(), count, loader.dataList.size(),
                        loader.items));//传入列表中的数量
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        String errorMsg = error.getMessage();
        // Falls back to a fixed retry message when the error has no message or an empty one.
        callback.onResult(DataMessage.ofError((errorMsg == null || TextUtils.isEmpty(errorMsg)) ? "请求失败了，请重试~" : errorMsg));
    }

    @Override
    public void onNetworkError(NetworkErrorException error) {
        callback.onResult(DataMessage.ofError("你的网络不太给力哦~"));
    }

    @Override
    public void onApiError(ControllerException e) {
        callback.onResult(DataMessage.ofError("您还没有登录！"));
    }
}
