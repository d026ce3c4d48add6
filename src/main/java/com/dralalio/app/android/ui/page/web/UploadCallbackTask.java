/*
 * Runnable that tells the page how an image upload went. It takes the callback name from
 * activity.qrShareData and posts a javascript: call as message 8 on mainHandler, with the image
 * path as the call's data.
 */
package com.dralalio.app.android.ui.page.web;

import android.os.Message;
import android.text.TextUtils;

import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.common.util.JsonUtils;

import org.json.JSONObject;

class UploadCallbackTask implements Runnable {

    final CyzsWebActivity activity;
    final String imagePath;

    UploadCallbackTask(CyzsWebActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public void run() {
        // Nothing is sent without stored request data or a callback name.
        if (!TextUtils.isEmpty(activity.qrShareData)) {
            try {
                JSONObject responseJson = JsonUtils.parseObject(activity.qrShareData);
                String callbackFun = responseJson.optString("callbackName");
                if (!TextUtils.isEmpty(callbackFun)) {
                    JSONObject result = new JSONObject();
                    // A null or empty path gives result 0 and any other path gives 1; a non-null
                    // path is sent under data.image.
                    result.put("result", TextUtils.isEmpty(imagePath) ? 0 : 1);
                    result.put("msg", "upload 回调");
                    result.put("callbackName", callbackFun);
                    JSONObject resultBody = new JSONObject();
                    resultBody.put("image", imagePath);
                    result.put("data", resultBody);
                    String js = "javascript:" + callbackFun + "(" + result + ")";
                    Message msg = activity.mainHandler.obtainMessage(8);
                    msg.obj = js;
                    activity.mainHandler.sendMessage(msg);
                }
            } catch (Exception e) {
                // Failures while building the reply are only logged, and no reply is sent.
                e.printStackTrace();
                LogUtil.debug("js share 回调异常");
            }
        }
    }
}
