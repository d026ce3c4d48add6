/*
 * Runnable that answers a page's getLocation request. It reads the callback name from the JSON
 * stored in activity.callbackData and builds a result object from the given Location. It then
 * posts a javascript: call as message 8 on mainHandler. Without stored request data or a callback
 * name, nothing is sent.
 */
package com.dralalio.app.android.ui.page.web;

import android.location.Location;
import android.os.Message;
import android.text.TextUtils;

import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.common.util.JsonUtils;

import org.json.JSONObject;

class GetLocationCallback implements Runnable {

    final CyzsWebActivity activity;
    final Location location;

    GetLocationCallback(CyzsWebActivity activity, Location location) {
        this.activity = activity;
        this.location = location;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(activity.callbackData)) {
            try {
                JSONObject responseJson = JsonUtils.parseObject(activity.callbackData);
                String callbackFun = responseJson.optString("callbackName");
                if (!TextUtils.isEmpty(callbackFun)) {
                    JSONObject result = new JSONObject();
                    // A null location yields result false, iserror 1 and no coordinates; a fix
                    // yields result true, iserror 0, and latitude and longitude inside data.
                    result.put("result", location != null);
                    result.put("msg", "getLocation 回调");
                    result.put("callbackName", callbackFun);
                    JSONObject dataObj = new JSONObject();
                    dataObj.put("iserror", location != null ? 0 : 1);
                    if (location != null) {
                        dataObj.put("latitude", location.getLatitude());
                        dataObj.put("longitude", location.getLongitude());
                    }
                    result.put("data", dataObj);
                    // For callback cb and no fix, this gives javascript:cb(...), where the
                    // argument is the JSONObject's own text with result false and data
                    // {"iserror":1}.
                    String js = "javascript:" + callbackFun + "(" + result + ")";
                    Message msg = activity.mainHandler.obtainMessage(8);
                    msg.obj = js;
                    activity.mainHandler.sendMessage(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.debug("js getLocation 回调异常");
            }
        }
    }
}
