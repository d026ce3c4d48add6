/*
 * Entry points that page JavaScript calls on a WebView background thread. Every method except
 * print first returns unless activity.isOwnPage(). Most store request data in activity fields and
 * post numbered messages to mainHandler for the UI work. Replies to the page are
 * javascript:callback(json) strings sent as message 8. invoke unpacks a method-and-params envelope
 * and routes it to these methods or to activity setters.
 */
package com.dralalio.app.android.ui.page.web;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.DailyNotice;
import com.dralalio.app.android.event.AppEvent;
import com.dralalio.app.android.event.EventType;
import com.dralalio.app.android.utils.DeviceUuidUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.common.util.JsonUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

class WebJsBridge {

    final CyzsWebActivity activity;

    WebJsBridge(CyzsWebActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void print(String url) {
        // Unlike every other entry point here, print skips the isOwnPage check.
        activity.lastLoadedUrl = url;
        activity.mainHandler.sendEmptyMessage(3);
    }

    @JavascriptInterface
    public void share(String jsonStr) {
        if (!activity.isOwnPage()) {
            return;
        }
        // A null parse result ends the call with nothing changed.
        JSONObject json = JsonUtils.parseObject(jsonStr);
        if (json != null) {
            activity.platform = json.optInt("platform");
            activity.showType = json.optString("showtype");
            //分享json
            activity.shareData = jsonStr;
            activity.parseShareData();
            // A positive platform, say 2, blanks shareTitle and shareContent after parsing. A
            // platform of 0, which is also what optInt returns for a missing key, keeps them.
            if (activity.platform > 0) {
                activity.shareTitle = "";
                activity.shareContent = "";
            }
            Message msg = activity.mainHandler.obtainMessage(6);
            msg.obj = json;
            activity.mainHandler.sendMessage(msg);
        }
    }

    @JavascriptInterface
    public void setupUI(String jsonStr) {
        if (!activity.isOwnPage()) {
            return;
        }
        JSONObject json = JsonUtils.parseObject(jsonStr);
        if (json != null) {
            // Missing keys read as an empty title and 0 styles, so each call overwrites all five
            // nav fields.
            activity.navTitle = json.optString("title");
            activity.navRightType = json.optInt("rightButtonStyle");
            activity.navShareType = json.optInt("rightButton2Style");
            activity.navBackType = json.optInt("leftButtonStyle");
            activity.navTextType = json.optInt("showCloseButton");
            // Posted before the reply, so message 5 is queued ahead of message 8 on the same
            // handler.
            activity.mainHandler.sendEmptyMessage(5);
            //callback
            try {
                String callbackFun = json.optString("callbackName");
                if (!TextUtils.isEmpty(callbackFun)) {
                    JSONObject result = new JSONObject();
                    // The reply always reports result 0 and echoes the request JSON as its data.
                    result.put("result", 0);
                    result.put("msg", "setupUI 回调");
                    result.put("callbackName", callbackFun);
                    result.put("data", json);
                    String js = "javascript:" + callbackFun + "(" + result + ")";
                    Message msg = activity.mainHandler.obtainMessage(8);
                    msg.obj = js;
                    activity.mainHandler.sendMessage(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.debug("js setupUI 回调异常");
            }
        }
    }

    @JavascriptInterface
    public void manageLocalNotice(String jsonStr) {
        if (!activity.isOwnPage()) {
            return;
        }
        JSONObject json = JsonUtils.parseObject(jsonStr);
        if (json != null) {
            DailyNotice dailyNotice = DailyNotice.parseObjectFromJSON(json);
            activity.handleDailyNotice(dailyNotice);
        }
    }


    @JavascriptInterface
    public void getUUID(String jsonStr) {
        if (!activity.isOwnPage()) {
            return;
        }
        JSONObject params = JsonUtils.parseObject(jsonStr);
        String cbFunName = "";
        // With no params the callback name stays empty and the reply is still posted, as
        // javascript:({...}).
        if (params != null) {
            cbFunName = params.optString("callbackName");
        }
        JsResponse response = new JsResponse();
        response.result = 0;
        // The UUID is fetched from DeviceUuidUtils on each call; result is fixed at 0 and msg is
        // empty.
        response.data = new UuidInfo(DeviceUuidUtils.getDeviceUuid());
        response.callbackName = cbFunName;
        response.msg = "";
        // Gson serializes the response under the short keys a to d declared on JsResponse and
        // UuidInfo.
        String js = "javascript:" + cbFunName + "(" + new Gson().toJson(response) + ")";
        Message msg = activity.mainHandler.obtainMessage(8);
        msg.obj = js;
        activity.mainHandler.sendMessage(msg);
    }


    @JavascriptInterface
    public void askShowBottomTools(String jsonStr) {
        if (!activity.isOwnPage()) {
            return;
        }
        JSONObject params = JsonUtils.parseObject(jsonStr);
        String cbFunName = "";
        if (params != null) {
            cbFunName = params.optString("callbackName");
        }
        // isShow is 1 only when commentView is VISIBLE; INVISIBLE and GONE both give 0, as in
        // cb({"data":{"isShow":0}}).
        String js = "javascript:" + cbFunName + "({\"data\":{\"isShow\":"
                + (activity.commentView.getVisibility() == View.VISIBLE ? 1 : 0) + "}})";
        Message msg = activity.mainHandler.obtainMessage(8);
        msg.obj = js;
        activity.mainHandler.sendMessage(msg);
    }


    @JavascriptInterface
    public void gotNewUserCoupon(String jsonStr) {
        if (!activity.isOwnPage()) {
            return;
        }
        JSONObject params = JsonUtils.parseObject(jsonStr);
        if (params != null) {
            int result = params.optInt("result");
            // Only result 1 sets the coupon-icon flag to false; any other value, including a
            // missing result read as 0, sets it to true.
            AppContext.newGiftModel.isShowBeginnerCouponIcon = result != 1;
        }
    }


    @JavascriptInterface
    public void getRecommendRefresh(String jsonStr) {
        if (!activity.isOwnPage()) {
            return;
        }
        JSONObject params = JsonUtils.parseObject(jsonStr);
        if (null != params) {
            int refresh = params.optInt("refresh");

            String newLoc = params.optString("location");

            // A non-empty location replaces AppContext.sCity even when refresh is not 1.
            if (!TextUtils.isEmpty(newLoc)) AppContext.sCity = newLoc;

            // A refresh of 1 or a new location posts one RECOMMEND_SWITCH event on the default
            // EventBus; refresh 0 with no location posts nothing.
            if (1 == refresh || !TextUtils.isEmpty(newLoc)) {
                AppEvent event = new AppEvent(EventType.RECOMMEND_SWITCH, null);
                EventBus.getDefault().post(event);
            }
        }
    }


    @JavascriptInterface
    public void close() {
        if (!activity.isOwnPage()) {
            return;
        }
        // Finishes through the static finishInstance, not through this bridge's own activity
        // reference.
        CyzsWebActivity.finishInstance();
    }

    @JavascriptInterface
    public void shareJSCallBack(String jsonStr) {
        if (!activity.isOwnPage()) {
            return;
        }
        // Unlike share, this stores and reparses share data and refreshes the close view without
        // posting a share message.
        activity.shareData = jsonStr;
        activity.parseShareData();
        activity.updateCloseView();
    }

    @JavascriptInterface
    public void goBackJSCallBack(String jsonStr) {
        if (!activity.isOwnPage()) {
            return;
        }
        // This method and the three reply methods below overwrite the same navAction field, so the
        // latest reply wins.
        activity.navAction = jsonStr;
    }

    @JavascriptInterface
    public void leaveJSCallBack(String jsonStr) {
        if (!activity.isOwnPage()) {
            return;
        }
        activity.navAction = jsonStr;
    }

    @JavascriptInterface
    public void rightButtonActionJSCallBack(String jsonStr) {
        if (!activity.isOwnPage()) {
            return;
        }
        activity.navAction = jsonStr;
    }

    @JavascriptInterface
    public void rightButton2ActionJSCallBack(String jsonStr) {
        if (!activity.isOwnPage()) {
            return;
        }
        activity.navAction = jsonStr;
    }

    /**
     * 调入-Android的JS接口
     */
    @JavascriptInterface
    public void invoke(String jsonStr) {
        if (!activity.isOwnPage()) {
            return;
        }
        JSONObject jsonobj = JsonUtils.parseObject(jsonStr);
        if (jsonobj != null) {
            // Requests look like {"method":"setupUI","params":{...}}; unmatched method names do
            // nothing.
            String method = jsonobj.optString("method");
            JSONObject params = jsonobj.optJSONObject("params");
            // Only naviBarHidden, getUUID and askShowBottomTools substitute a value when params is
            // absent: null for the first, and an empty object for the other two.
            if ("shareShopPic".equals(method)) {
                activity.setPageShareData(params.toString());
            } else if ("shareSuitPic".equals(method)) {
                activity.setSuitShareData(params.toString());
            } else if ("shareGoodsPic".equals(method)) {
                activity.setGoodsShareData(params.toString());
            } else if ("share".equals(method)) {
                // Routed calls repeat the isOwnPage check, which this call has already passed.
                share(params.toString());
            } else if ("setupUI".equals(method)) {
                setupUI(params.toString());
            } else if ("manageLocalNotice".equals(method)) {
                manageLocalNotice(params.toString());
            } else if ("close".equals(method)) {
                close();
            } else if ("sharePicture".equals(method)) {
                activity.setShopShareData(params.toString());
            } else if ("uploadPicture".equals(method)) {
                activity.setQrShareData(params.toString());
            } else if ("updateCart".equals(method)) {
                // updateCart and userStatusChange ignore params.
                activity.loadCartCount();
            } else if ("barcodeScanning".equals(method)) {
                activity.setPendingData(params.toString());
            } else if ("naviBarHidden".equals(method)) {
                activity.setHidden(params != null ? params.toString() : null);
            } else if ("getLocation".equals(method)) {
                activity.setCallbackData(params.toString());
            } else if ("userStatusChange".equals(method)) {
                activity.refreshUserInfo();
            } else if ("getUUID".equals(method)) {
                getUUID(params != null ? params.toString() : "{}");
            } else if ("askShowBottomTools".equals(method)) {
                askShowBottomTools(params != null ? params.toString() : "{}");
            } else if ("gotNewUserCoupon".equals(method)) {
                gotNewUserCoupon(params.toString());
            } else if ("recommendRefresh".equals(method)) {
                getRecommendRefresh(params.toString());
            }
        }
    }
}
