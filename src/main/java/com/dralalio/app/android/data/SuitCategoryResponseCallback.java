/*
 * Parses a suit-list reply for SuitCategoryPageLoader and merges it with getAppendNum at status 1,
 * on the activity's UI thread when one is set. A null response sends nothing; each failure path
 * sends an error DataMessage with fixed text or the exception's message.
 */
package com.dralalio.app.android.data;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.controller.ControllerException;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.List;

import org.json.JSONObject;

class SuitCategoryResponseCallback extends JsonResponseHandler {
    final SuitCategoryPageLoader owner;
    final boolean refresh;
    final ResultCallback callback;

    SuitCategoryResponseCallback(SuitCategoryPageLoader owner, boolean refresh, ResultCallback resultCallback) {
        this.owner = owner;
        this.refresh = refresh;
        this.callback = resultCallback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (response != null) {
            // owner.getPage(refresh) is evaluated when the reply arrives, from the loader's state
            // at that moment.
            List<CYZSSuit> list = CYZSSuit.parseListFromJson(response, -1, owner.getPage(refresh));
            if (owner.activity != null) {
                owner.activity.runOnUiThread(new SuitCategoryUiRunnable(SuitCategoryResponseCallback.this, list));
                // Returns so the result is delivered only once, from the UI thread.
                return;
            }
            callback.onResult(DataMessage.ofListNoJson(list.size(), owner.getAppendNum(refresh, list, 1), owner.getTotalNum(), owner.dataList));
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        String eMsg = error.getMessage();
        callback.onResult(DataMessage.ofError(TextUtils.isEmpty(eMsg) ? "请求失败了，请重试~" : eMsg));
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        callback.onResult(DataMessage.ofError("你的网络不太给力哦~"));
    }

    @Override
    public void onApiError(ControllerException e) {
        callback.onResult(DataMessage.ofError("您还没有登录！"));
    }
}
