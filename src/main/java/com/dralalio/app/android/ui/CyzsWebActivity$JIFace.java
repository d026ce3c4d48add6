/*
 * Bridges the page's JavaScript to the owning CyzsWebActivity; ensureDelegate registers it under
 * the name cyzsNative. WebView runs @JavascriptInterface methods on its own background thread, not
 * the UI thread. So these methods only parse JSON, copy values into the activity's package-private
 * fields, and post numbered messages to the activity's handler for any view work. invoke is one
 * entry point: it reads a method name and a params object, then forwards to the matching method
 * here or on the activity. The four *JSCallBack methods all overwrite the same jsCallbackData
 * field, so the latest reply from the page replaces any earlier one.
 */
package com.dralalio.app.android.ui;

import android.os.Message;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.dralalio.app.android.bean.DailyNotice;
import com.dralalio.app.android.utils.JsonUtil;
import com.dralalio.app.android.utils.Logger;

import org.json.JSONObject;

class CyzsWebActivity$JIFace {

    /**
     * Every bridge call reads or writes this activity's fields and handler, so the bridge lives as
     * long as the WebView keeps it registered.
     */
    final CyzsWebActivity activity;

    CyzsWebActivity$JIFace(CyzsWebActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void print(String html) {
        // Receives the outerHTML that printPage's injected script sends back. The field is set
        // before message 3 is queued, so the handler sees the new markup.
        activity.pageHtml = html;
        activity.handler.sendEmptyMessage(3);
    }

    // 分享
    @JavascriptInterface
    public void share(String jsonString) {
        // A null parse result, whether from empty or malformed input, makes the whole call a
        // no-op.
        JSONObject jsonObject = JsonUtil.parse(jsonString);
        if (jsonObject != null) {
            // optInt and optString give 0 and an empty string for absent keys, so a request
            // without "platform" stores platform 0.
            activity.platform = jsonObject.optInt("platform");
            activity.showType = jsonObject.optString("showtype");
            activity.shareJson = jsonString;
            // parseShareData reads shareJson, so shareJson must be assigned first. A missing
            // title, link or image falls back to the activity's default values.
            activity.parseShareData();
            Message msg = activity.handler.obtainMessage(6);
            msg.obj = jsonObject;
            activity.handler.sendMessage(msg);
        }
    }

    // 设置titlebar
    @JavascriptInterface
    public void setupUI(String jsonString) {
        JSONObject jsonObject = JsonUtil.parse(jsonString);
        if (jsonObject != null) {
            // Absent style keys read as 0, and setTitleBar treats 0 as hiding that button.
            activity.jsTitle = jsonObject.optString("title");
            activity.rightButtonStyle = jsonObject.optInt("rightButtonStyle");
            activity.rightButton2Style = jsonObject.optInt("rightButton2Style");
            activity.leftButtonStyle = jsonObject.optInt("leftButtonStyle");
            activity.showCloseButton = jsonObject.optInt("showCloseButton");
            // The title fields are all set before message 5 is sent, so whatever reads them on the
            // UI thread gets this request's values.
            activity.handler.sendEmptyMessage(5);
            try {
                String callbackName = jsonObject.optString("callbackName");
                if (!TextUtils.isEmpty(callbackName)) {
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("result", 0);
                    jsonObject2.put("msg", "setupUI 回调");
                    jsonObject2.put("callbackName", callbackName);
                    jsonObject2.put("data", jsonObject);
                    // Builds a javascript: URL that calls the page-named function with {result:0,
                    // msg, callbackName, data}, where data echoes the request. For example,
                    // callbackName "onUI" gives javascript:onUI({"result":0,...}). It goes to the
                    // handler as message 8 rather than being run from this bridge thread.
                    String callbackJS = "javascript:" + callbackName + "(" + jsonObject2 + ")";
                    Message msg = activity.handler.obtainMessage(8);
                    msg.obj = callbackJS;
                    activity.handler.sendMessage(msg);
                }
            } catch (Exception e) {
                // JSONObject.put can throw JSONException. If it does, the title-bar update
                // (message 5) has already been sent and only the callback is lost.
                e.printStackTrace();
                Logger.debug("js setupUI 回调异常");
            }
        }
    }

    // 本地推送
    @JavascriptInterface
    public void manageLocalNotice(String jsonString) {
        JSONObject jsonObject = JsonUtil.parse(jsonString);
        if (jsonObject != null) {
            DailyNotice dailyNoticeParam = DailyNotice.parseObjectFromJSON(jsonObject);
            // handleLocalNotice runs on this bridge thread. It posts its own JavaScript reply
            // through webView.post.
            activity.handleLocalNotice(dailyNoticeParam);
        }
    }
    
    // 关闭web页面
    @JavascriptInterface
    public void close() {
        // Finishes whichever activity the static instance currently holds, not necessarily the one
        // this bridge belongs to.
        CyzsWebActivity.closeActivity();
    }

    // 分享回调保存
    @JavascriptInterface
    public void shareJSCallBack(String shareJson) {
        activity.shareJson = shareJson;
        activity.parseShareData();
    }

    // 返回回调
    @JavascriptInterface
    public void goBackJSCallBack(String jsonResult) {
        // goBackJSCallBack, leaveJSCallBack and both right-button callbacks all store into this
        // one field without distinguishing the source.
        activity.jsCallbackData = jsonResult;
    }

    // 退出回调
    @JavascriptInterface
    public void leaveJSCallBack(String jsonResult) {
        activity.jsCallbackData = jsonResult;
    }

    // 右按钮回调
    @JavascriptInterface
    public void rightButtonActionJSCallBack(String jsonResult) {
        activity.jsCallbackData = jsonResult;
    }

    // 右按钮2回调
    @JavascriptInterface
    public void rightButton2ActionJSCallBack(String jsonResult) {
        activity.jsCallbackData = jsonResult;
    }

    @JavascriptInterface
    public void invoke(String jsonString) {
        JSONObject jsonObject = JsonUtil.parse(jsonString);
        if (jsonObject != null) {
            // A method name that matches no branch below falls through every test and is ignored.
            String method = jsonObject.optString("method");
            JSONObject params = jsonObject.optJSONObject("params");
            if ("shareShopPic".equals(method)) {
                // 生成商户图片
                activity.setBarcodeShareData(params.toString());
            } else if ("shareSuitPic".equals(method)) {
                // 生成搭配图片
                activity.setSuitData(params.toString());
            } else if ("shareGoodsPic".equals(method)) {
                // 生成商品图片
                activity.setGoodsData(params.toString());
            } else if ("share".equals(method)) {
                // share and setupUI receive params serialized back to a string, so they parse it a
                // second time.
                share(params.toString());
            } else if ("setupUI".equals(method)) {
                setupUI(params.toString());
            } else if ("manageLocalNotice".equals(method)) {
                // 本地推送
                manageLocalNotice(params.toString());
            } else if ("close".equals(method)) {
                // close takes no parameters, so the params object is not used in this branch.
                close();
            } else if ("sharePicture".equals(method)) {
                // 分享图片
                activity.setShareData(params.toString());
            } else if ("uploadPicture".equals(method)) {
                // 上传图片
                activity.setCartData(params.toString());
            } else if ("updateCart".equals(method)) {
                // 更新购物车
                activity.reportPageDuration();
            } else if ("barcodeScanning".equals(method)) {
                // 扫码
                activity.handleBarcode(params.toString());
            }
        }
    }

}
