/*
 * Turns a scanned barcode into a JavaScript callback for the page. It reads the callback function
 * name from the activity's pendingData JSON and wraps the barcode in a result object. The
 * resulting javascript: URL goes to the activity's main handler as message 8 rather than being
 * evaluated here.
 */
package com.dralalio.app.android.ui.page.web;

import android.os.Message;
import android.text.TextUtils;

import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.common.util.JsonUtils;

import org.json.JSONObject;

class BarcodeCallbackRunnable implements Runnable {
    final CyzsWebActivity activity;
    final String barcode;

    BarcodeCallbackRunnable(CyzsWebActivity activity, String barcode) {
        this.activity = activity;
        this.barcode = barcode;
    }

    @Override
    public void run() {
        // Nothing is sent when no request is pending, and pendingData is read when run executes,
        // not when the runnable is built.
        if (!TextUtils.isEmpty(this.activity.pendingData)) {
            try {
                JSONObject json = JsonUtils.parseObject(this.activity.pendingData);
                String callbackName = json.optString("callbackName");
                if (!TextUtils.isEmpty(callbackName)) {
                    JSONObject jsonCallback = new JSONObject();
                    jsonCallback.put("result", 0);
                    jsonCallback.put("msg", "upload 回调");
                    jsonCallback.put("callbackName", "");
                    JSONObject dataJson = new JSONObject();
                    dataJson.put("barcodeRes", this.barcode);
                    jsonCallback.put("data", dataJson);
                    // For example, callbackName onScan and barcode 123 give
                    // javascript:onScan({...,"data":{"barcodeRes":"123"}}), with the callback name
                    // inserted as is.
                    String jsPath = new StringBuilder("javascript:").append(callbackName).append("(").append(jsonCallback).append(")").toString();
                    Message msgJS = this.activity.mainHandler.obtainMessage(8);
                    msgJS.obj = jsPath;
                    this.activity.mainHandler.sendMessage(msgJS);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.debug("js share 回调异常");
            }
        }
    }
}
