/*
 * Turns a category goods response into a DataMessage. The "goodsList" object under "data" is
 * parsed, with -1 passed to the parser. The counts and the source's dataList are then reported on
 * the activity's UI thread through GoodsCategoryRunnable, or inline when the source has no
 * activity. Each error path reports through DataMessage.ofError: the exception message or a
 * fallback on request failure, and fixed texts on network and API errors.
 */
package com.dralalio.app.android.data;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.controller.ControllerException;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.List;

import org.json.JSONObject;

class GoodsCategoryCallback extends JsonResponseHandler {
    final GoodsCategorySource source;
    final ResultCallback callback;
    final boolean isFirstpage;

    GoodsCategoryCallback(GoodsCategorySource source, ResultCallback callback, boolean isFirstpage) {
        this.source = source;
        this.callback = callback;
        this.isFirstpage = isFirstpage;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // A null response is dropped without calling the callback.
        if (jsonObject != null) {
            JSONObject jobj = jsonObject.optJSONObject("data");
            JSONObject goodsListObj = jobj.optJSONObject("goodsList");
            final List<CYZSGoods> list = CYZSGoods.parseListFromJson(goodsListObj, -1);

            if (source.activity != null) {
                source.activity.runOnUiThread(new GoodsCategoryRunnable(this, list));
            } else {
                // Same computation as GoodsCategoryRunnable.run; the literal 1 is the status
                // argument handed to getAppendNum.
                DataMessage dataMessage =
                        DataMessage.ofListNoJson(list.size(), source.getAppendNum(
                                isFirstpage, list, 1),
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
        // The message is fixed, whatever the ControllerException carries.
        DataMessage dataMessage = DataMessage.ofError("您还没有登录！");
        callback.onResult(dataMessage);
    }
}
