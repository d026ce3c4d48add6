/*
 * Handles a suit-list reply for SuitPageLoader on the thread that delivers it, without a UI-thread
 * hop. It builds the DataMessage itself: status 1 with the raw response as jsonInfo on success,
 * and status 3 with a message on each failure.
 */
package com.dralalio.app.android.data;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.bean.MostIN;
import com.dralalio.app.android.controller.ControllerException;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.List;

import org.json.JSONObject;

/**
 * SuitPageLoader的处理逻辑，处理服务器返回内容后回调结果
 */
class SuitResponseCallback extends JsonResponseHandler {

    final boolean refresh;
    final ResultCallback callback;
    final SuitPageLoader
            owner;

    SuitResponseCallback(SuitPageLoader owner, boolean refresh, ResultCallback resultCallback) {
        this.owner = owner;
        this.refresh = refresh;
        this.callback = resultCallback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        //分类——最新的不用添加这两行
        if (!"最新".equals(owner.key)) {
            JSONObject getJsonInSuits = data.optJSONObject("inSuits");
            int pageIndex = owner.getCurrentPage();
            if (pageIndex == 1) {
                owner.mostIn = MostIN.parseListFromJson(getJsonInSuits);
            }
        }
        // The current page is read from the loader when the reply arrives.
        List<CYZSSuit> suits = CYZSSuit.parseListFromJson(response, 0, owner.key, owner.currentPage);

        DataMessage<CYZSSuit> dataMessage = new DataMessage<>();
        dataMessage.status = 1;
        // returnNum is the parsed count, taken before getAppendNum merges the suits.
        dataMessage.returnNum = suits.size();
        dataMessage.appendNum = owner.getAppendNum(refresh, suits, dataMessage.status);
        dataMessage.totalNum = owner.getTotalNum();
        dataMessage.jsonInfo = response;
        dataMessage.dataList = owner.dataList;
        callback.onResult(dataMessage);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        DataMessage<CYZSSuit> dataMessage = new DataMessage<>();
        dataMessage.status = 3;
        String eMsg = error.getMessage();
        // Falls back to the default text when the exception has no message.
        dataMessage.msg = TextUtils.isEmpty(eMsg) ? "请求失败了，请重试~" : eMsg;
        callback.onResult(dataMessage);
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        DataMessage<CYZSSuit> dataMessage = new DataMessage<>();
        dataMessage.status = 3;
        dataMessage.msg = "你的网络不太给力哦~";
        callback.onResult(dataMessage);
    }

    @Override
    public void onApiError(ControllerException e) {
        DataMessage<CYZSSuit> dataMessage = new DataMessage<>();
        dataMessage.status = 3;
        // Every API error gets the same not-logged-in text.
        dataMessage.msg = "您还没有登录！";
        callback.onResult(dataMessage);
    }
}
