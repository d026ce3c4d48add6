/*
 * Turns the JSON reply of the account info request into a DataMessage for the caller's
 * ResultCallback: a parsed user with status 1 on success, or an error message on failure.
 */
package com.dralalio.app.android.ui.page.user.person.data;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;

import org.json.JSONObject;

/**
 * 个人帐号信息的请求回调.
 *
 */
class UserInfoCallback extends JsonResponseHandler {

    final UserInfoDataAccessor owner;   //数据访问器
    final ResultCallback resultCallback;    //数据回调

    UserInfoCallback(UserInfoDataAccessor owner, ResultCallback resultCallback) {
        this.owner = owner;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onSuccess(JSONObject res) {
        CYZSUser respone = CYZSUser.parseToObject(res.optJSONObject("data"));
        resultCallback.onResult(DataMessage.ofSingleWithStatus(respone, 1));
    }

    @Override
    public void onFailure(Throwable e, String s) {
        String msg = e.getMessage();
        // Uses a fixed retry prompt when the exception has no message, so the error text passed on
        // is never empty.
        resultCallback.onResult(DataMessage.ofError(TextUtils.isEmpty(msg) ? "请求失败了，请重试~" : msg));
    }
}
