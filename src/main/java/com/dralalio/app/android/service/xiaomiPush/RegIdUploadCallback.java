package com.dralalio.app.android.service.xiaomiPush;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.AppConfig;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class RegIdUploadCallback extends JsonResponseHandler {
    final String regId;

    RegIdUploadCallback(String str) {
        super();
        this.regId = str;
    }

    @Override
    public void onSuccess(JSONObject response) {
        boolean bool_success = false;
        try {
            if (response != null) {
                JSONObject jSONObject = response.getJSONObject("data");
                if (jSONObject.has("success")) {
                    bool_success = jSONObject.optBoolean("success");
                }
            }
            if (bool_success) {
                AppConfig.getInstance().putString("current_device_id", this.regId);
                AppConfig.getInstance().putString("current_device_user_id", AppContext.userId);
                LogUtil.debug("send xiaomi regId success.");
            }
        } catch (JSONException e) {
            LogUtil.debug("send xiaomi regId failed.");
        } finally {
            // 上报未成功时，下次启动重新注册
            if (!bool_success) {
                XiaomiPushUtils.markNeedInit();
            }
        }
    }

    @Override
    public void onFailure(Throwable e, String responseString) {
        XiaomiPushUtils.markNeedInit();
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        XiaomiPushUtils.markNeedInit();
    }

}
