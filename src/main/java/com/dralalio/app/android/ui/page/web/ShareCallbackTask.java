/*
 * Runnable that reports a share outcome to the page. It reads the callback name from
 * activity.shareData and wraps the result code, with the whole parsed share JSON as data. It then
 * posts the javascript: call as message 8 on mainHandler.
 */
package com.dralalio.app.android.ui.page.web;

import android.os.Message;
import android.text.TextUtils;

import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.common.util.JsonUtils;

import org.json.JSONObject;

class ShareCallbackTask implements Runnable {

    final CyzsWebActivity activity;
    final int resultCode;

    ShareCallbackTask(CyzsWebActivity activity, int resultCode) {
        this.activity = activity;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        // Empty share data or a missing callbackName means no reply is sent.
        if (!TextUtils.isEmpty(activity.shareData)) {
            try {
                JSONObject jsonObject = JsonUtils.parseObject(activity.shareData);
                String callbackFun = jsonObject.optString("callbackName");
                if (!TextUtils.isEmpty(callbackFun)) {
                    JSONObject result = new JSONObject();
                    // resultCode is passed through unchanged as the result value.
                    result.put("result", resultCode);
                    result.put("msg", "share 回调");
                    result.put("callbackName", callbackFun);
                    result.put("data", jsonObject);
                    String js = "javascript:" + callbackFun + "(" + result + ")";
                    Message msg = activity.mainHandler.obtainMessage(8);
                    msg.obj = js;
                    activity.mainHandler.sendMessage(msg);
                }
            } catch (Exception e) {
                // Malformed share data is only logged.
                e.printStackTrace();
                LogUtil.debug("js share 回调异常");
            }
        }
    }
}
