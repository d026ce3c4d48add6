/*
 * Turns a suit-list reply into a DataMessage for AgeSuitListLoader. The list is parsed from the
 * whole response with type 8, the owner's category and its current page. The message is then
 * filled field by field with status 1 and the raw response as jsonInfo. A failure gives a status-3
 * message carrying the throwable's message, or a fixed retry text when that message is empty.
 */
package com.dralalio.app.android.data;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.List;

import org.json.JSONObject;

/**
 * Parses a brand suit page for AgeSuitListLoader and reports it directly.
 */
class BrandSuitCallback extends JsonResponseHandler {

    final AgeSuitListLoader owner;
    final boolean refresh;
    final ResultCallback callback;

    BrandSuitCallback(AgeSuitListLoader owner, boolean refresh, ResultCallback callback) {
        this.owner = owner;
        this.refresh = refresh;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        List<CYZSSuit> list = CYZSSuit.parseListFromJson(response, 8, owner.category, owner.currentPage);
        // shareLink is stored into owner.label only when currentPage is 1.
        if (owner.currentPage == 1 && response.optJSONObject("data") != null) {
            owner.label = response.optJSONObject("data").optString("shareLink");
        }

        DataMessage<CYZSSuit> callbackData = new DataMessage<>();
        callbackData.status = 1;
        callbackData.returnNum = list.size();
        // status is set before this call because getAppendNum receives it as its third argument.
        callbackData.appendNum = owner.getAppendNum(refresh, list, callbackData.status);
        callbackData.totalNum = owner.getTotalNum();
        // Unlike the ofListNoJson messages built by the other handlers, this one keeps the full
        // response in jsonInfo for the receiver.
        callbackData.jsonInfo = response;
        callbackData.dataList = owner.dataList;
        callback.onResult(callbackData);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        DataMessage<CYZSSuit> callbackData = new DataMessage<>();
        callbackData.status = 3;
        String errorMsg = error.getMessage();
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = "请求失败了，请重试~";
        }
        callbackData.msg = errorMsg;
        callback.onResult(callbackData);
    }
}
