/*
 * Handles the card goods response for GoodsCardData. On page 1 it copies the card header into the
 * loader and, for countdown cards shown in GoodsCardActivity, chooses the adapter mode from the
 * current time. It then parses goodsList and reports it, through a UI-thread task when an activity
 * exists and directly otherwise. A missing goodsList is reported as an empty success. Request
 * failures and network errors report fixed or exception-based messages, and every API error is
 * reported as a not-logged-in message.
 */
package com.dralalio.app.android.data;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSImageRatio;
import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.controller.ControllerException;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.activity.GoodsCardActivity;
import com.dralalio.app.android.ui.page.goods.info.description.GoodsDescription;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class GoodsCardResponseHandler extends JsonResponseHandler {

    final GoodsCardData owner;
    final boolean refresh;
    final ResultCallback callback;

    GoodsCardResponseHandler(GoodsCardData source, boolean refresh, ResultCallback callback) {
        this.owner = source;
        this.refresh = refresh;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // Without a data object, no callback is made.
        JSONObject dataObject = jsonObject.optJSONObject("data");
        if (dataObject != null) {
            // Header fields change only when the first page is loaded; later pages keep the values
            // set by page 1.
            if (owner.getPage(refresh) == 1) { // 加载第一页数据时，主题数据
                owner.title = dataObject.optString("title");
                owner.shareLink = dataObject.optString("shareLink");
                owner.shareImage = dataObject.optString("shareImage");
                // An explicit empty default is given for path.
                owner.path = dataObject.optString("path", "");
                owner.shareContent = dataObject.optString("shareContent");
                owner.description = dataObject.optString("description");
                owner.startTime = dataObject.optLong("startTime");
                owner.endTime = dataObject.optLong("endTime");
                // Only the value 1 enables the countdown; a missing key or any other value
                // disables it.
                owner.hasCountDown = dataObject.optInt("isHaveCountDown") == 1;
                owner.banner = CYZSImage.parseObjectFromJSON(dataObject.optJSONObject("banner"));
                List<Coupon> couponJson = Coupon.parseListFromJson(dataObject.optJSONObject("coupons"));
                // Coupons are replaced only when the response has at least one; a missing or empty
                // list keeps the previous coupons.
                if (couponJson != null && !couponJson.isEmpty()) {
                    owner.coupons.clear();
                    owner.coupons.addAll(couponJson);
                }
                owner.noneTip = GoodsDescription.parse(dataObject.optJSONObject("noneTip"));
                owner.overTip = GoodsDescription.parse(dataObject.optJSONObject("overTip"));

                // 先确定状态 ： 即将开始、距离结束，已抢光
                if (owner.hasCountDown && owner.activity instanceof GoodsCardActivity) {
                    GoodsCardActivity cardActivity = (GoodsCardActivity) owner.activity;
                    // Both differences are in seconds. Example: with now at 900, startTime 1000
                    // and endTime 2000, timeCountDown is 100, which gives mode 1. With startTime
                    // 800, mode 2 follows because the end is still ahead. When both times are
                    // past, mode 4 follows.
                    long timeCountDown = owner.startTime - System.currentTimeMillis() / 1000;
                    long timeTOEnd = owner.endTime - System.currentTimeMillis() / 1000;
                    if (timeCountDown > 0) {
                        cardActivity.setCardAdapter(1);
                    } else if (timeTOEnd > 0) {
                        cardActivity.setCardAdapter(2);
                    } else {
                        cardActivity.setCardAdapter(4);
                    }
                }

                // aspectRatio is only overwritten when the key is present, so a missing key keeps
                // the previous ratio.
                if (dataObject.has("aspectRatio")) {
                    owner.aspectRatio = CYZSImageRatio.parseObjectFromJSON(dataObject.optJSONObject("aspectRatio"));
                }

            }
            JSONObject goodsListData = dataObject.optJSONObject("goodsList");

            if (goodsListData != null) {
                // 商品列表
                final List<CYZSGoods> goodsList = CYZSGoods.parseListFromJson(goodsListData, -1);
                if (owner.activity != null) {
                    // The parsed list is handed to GoodsCardUiTask, which appends and reports it
                    // on the UI thread.
                    owner.activity.runOnUiThread(new GoodsCardUiTask(this, goodsList));
                } else {
                    callback.onResult(DataMessage.ofListNoJson(goodsList.size(), owner.getAppendNum(refresh, goodsList, 1), owner.getTotalNum(), owner.dataList));
                }
            } else {
                if (owner.activity != null) {
                    owner.activity.runOnUiThread(new GoodsCardEmptyTask(this));
                } else {
                    // With no activity, an empty page is reported on the current thread, with the
                    // same zero count as GoodsCardEmptyTask.
                    List goodsCardList = new ArrayList();
                    callback.onResult(DataMessage.ofListNoJson(0, owner.getAppendNum(refresh, goodsCardList, 1), owner.getTotalNum(), owner.dataList));
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable e, String errorResponse) {
        String msg = e.getMessage();
        callback.onResult(DataMessage.ofError(TextUtils.isEmpty(msg) ? "请求失败了，请重试~" : msg));
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        callback.onResult(DataMessage.ofError("你的网络不太给力哦~"));
    }

    @Override
    public void onApiError(ControllerException u) {
        // Every API error is reported as the same not-logged-in message, whatever its cause.
        callback.onResult(DataMessage.ofError("您还没有登录！"));
    }
}
