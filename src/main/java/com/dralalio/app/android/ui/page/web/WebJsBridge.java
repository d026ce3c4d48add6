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
        activity.printedUrl = url;
        activity.handler.sendEmptyMessage(3);
    }

    @JavascriptInterface
    public void share(String jsonStr) {
        JSONObject json = JsonUtils.parseObject(jsonStr);
        if (json != null) {
            activity.platform = json.optInt("platform");
            activity.showType = json.optString("showtype");
            //分享json
            activity.shareJson = jsonStr;
            activity.clearShareState();
            if (activity.platform > 0) {
                activity.shareTitle = "";
                activity.shareDesc = "";
            }
            Message msg = activity.handler.obtainMessage(6);
            msg.obj = json;
            activity.handler.sendMessage(msg);
        }
    }

    @JavascriptInterface
    public void setupUI(String jsonStr) {
        JSONObject json = JsonUtils.parseObject(jsonStr);
        if (json != null) {
            activity.title = json.optString("title");
            activity.rightButtonStyle = json.optInt("rightButtonStyle");
            activity.rightButton2Style = json.optInt("rightButton2Style");
            activity.leftButtonStyle = json.optInt("leftButtonStyle");
            activity.showCloseButton = json.optInt("showCloseButton");
            activity.handler.sendEmptyMessage(5);
            //callback
            try {
                String callbackFun = json.optString("callbackName");
                if (!TextUtils.isEmpty(callbackFun)) {
                    JSONObject result = new JSONObject();
                    result.put("result", 0);
                    result.put("msg", "setupUI 回调");
                    result.put("callbackName", callbackFun);
                    result.put("data", json);
                    String js = "javascript:" + callbackFun + "(" + result + ")";
                    Message msg = activity.handler.obtainMessage(8);
                    msg.obj = js;
                    activity.handler.sendMessage(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.debug("js setupUI 回调异常");
            }
        }
    }

    @JavascriptInterface
    public void manageLocalNotice(String jsonStr) {
        JSONObject json = JsonUtils.parseObject(jsonStr);
        if (json != null) {
            DailyNotice dailyNotice = DailyNotice.parseObjectFromJSON(json);
            CyzsWebActivity.saveLocalNotice(activity, dailyNotice);
        }
    }


    @JavascriptInterface
    public void getUUID(String jsonStr) {
        JSONObject params = JsonUtils.parseObject(jsonStr);
        String cbFunName = "";
        if (params != null) {
            cbFunName = params.optString("callbackName");
        }
        JsResponse response = new JsResponse();
        response.result = 0;
        response.data = new UuidInfo(DeviceUuidUtils.getDeviceUuid());
        response.callbackName = cbFunName;
        response.msg = "";
        String js = "javascript:" + cbFunName + "(" + new Gson().toJson(response) + ")";
        Message msg = activity.handler.obtainMessage(8);
        msg.obj = js;
        activity.handler.sendMessage(msg);
    }


    @JavascriptInterface
    public void askShowBottomTools(String jsonStr) {
        JSONObject params = JsonUtils.parseObject(jsonStr);
        String cbFunName = "";
        if (params != null) {
            cbFunName = params.optString("callbackName");
        }
        String js = "javascript:" + cbFunName + "({\"data\":{\"isShow\":"
                + (activity.bottomToolsView.getVisibility() == View.VISIBLE ? 1 : 0) + "}})";
        Message msg = activity.handler.obtainMessage(8);
        msg.obj = js;
        activity.handler.sendMessage(msg);
    }


    @JavascriptInterface
    public void gotNewUserCoupon(String jsonStr) {
        JSONObject params = JsonUtils.parseObject(jsonStr);
        if (params != null) {
            int result = params.optInt("result");
            AppContext.newGiftModel.isShowBeginnerCouponIcon = result != 1;
        }
    }


    @JavascriptInterface
    public void getRecommendRefresh(String jsonStr) {
        JSONObject params = JsonUtils.parseObject(jsonStr);
        if (null != params) {
            int refresh = params.optInt("refresh");

            String newLoc = params.optString("location");

            if (!TextUtils.isEmpty(newLoc)) AppContext.sCity = newLoc;

            if (1 == refresh || !TextUtils.isEmpty(newLoc)) {
                AppEvent event = new AppEvent(EventType.RECOMMEND_SWITCH, null);
                EventBus.getDefault().post(event);
            }
        }
    }


    @JavascriptInterface
    public void close() {
        CyzsWebActivity.closeWebPage();
    }

    @JavascriptInterface
    public void shareJSCallBack(String jsonStr) {
        activity.shareJson = jsonStr;
        activity.clearShareState();
        activity.finishShareCallback();
    }

    @JavascriptInterface
    public void goBackJSCallBack(String jsonStr) {
        activity.jsCallbackResult = jsonStr;
    }

    @JavascriptInterface
    public void leaveJSCallBack(String jsonStr) {
        activity.jsCallbackResult = jsonStr;
    }

    @JavascriptInterface
    public void rightButtonActionJSCallBack(String jsonStr) {
        activity.jsCallbackResult = jsonStr;
    }

    @JavascriptInterface
    public void rightButton2ActionJSCallBack(String jsonStr) {
        activity.jsCallbackResult = jsonStr;
    }

    /**
     * 调入-Android的JS接口
     */
    @JavascriptInterface
    public void invoke(String jsonStr) {
        JSONObject jsonobj = JsonUtils.parseObject(jsonStr);
        if (jsonobj != null) {
            String method = jsonobj.optString("method");
            JSONObject params = jsonobj.optJSONObject("params");
            if ("shareShopPic".equals(method)) {
                activity.shareShopPic(params.toString());
            } else if ("shareSuitPic".equals(method)) {
                activity.shareSuitPic(params.toString());
            } else if ("shareGoodsPic".equals(method)) {
                activity.shareGoodsPic(params.toString());
            } else if ("share".equals(method)) {
                share(params.toString());
            } else if ("setupUI".equals(method)) {
                setupUI(params.toString());
            } else if ("manageLocalNotice".equals(method)) {
                manageLocalNotice(params.toString());
            } else if ("close".equals(method)) {
                close();
            } else if ("sharePicture".equals(method)) {
                activity.sharePicture(params.toString());
            } else if ("uploadPicture".equals(method)) {
                activity.uploadPicture(params.toString());
            } else if ("updateCart".equals(method)) {
                activity.refreshCart();
            } else if ("barcodeScanning".equals(method)) {
                activity.startBarcodeScan(params.toString());
            } else if ("naviBarHidden".equals(method)) {
                activity.hideNaviBar(params.toString());
            } else if ("getLocation".equals(method)) {
                activity.requestLocation(params.toString());
            } else if ("userStatusChange".equals(method)) {
                activity.onUserStatusChanged();
            } else if ("getUUID".equals(method)) {
                getUUID(params.toString());
            } else if ("askShowBottomTools".equals(method)) {
                askShowBottomTools(params.toString());
            } else if ("gotNewUserCoupon".equals(method)) {
                gotNewUserCoupon(params.toString());
            } else if ("recommendRefresh".equals(method)) {
                getRecommendRefresh(params.toString());
            }
        }
    }
}
