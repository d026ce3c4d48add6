/*
 * Fills the activity's qrCodeView with a 65 dp square QR code. When the response has a "data"
 * object, its "shortLink" is encoded. Otherwise, and on any failure or network error, the code
 * encodes the "shareLink" param with "f=erweima" appended by UrlUtils.appendQueryParam.
 */
package com.dralalio.app.android.ui.page.web;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.QRCodeUtils;
import com.dralalio.app.android.utils.UrlUtils;
import com.dralalio.common.util.ScreenUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 分享二维码的回调，拿不到短链时用分享链接生成
 */
class CyzsShareQrCallback extends JsonResponseHandler {

    final CyzsWebActivity activity;

    final HashMap params;

    CyzsShareQrCallback(CyzsWebActivity activity, HashMap params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // A response without a "data" object takes the same fallback path as a failed request.
        JSONObject json = response.optJSONObject("data");
        if (json != null) {
            // If "data" exists but has no "shortLink", optString returns an empty string, and that
            // empty string is what gets passed on.
            QRCodeUtils.showQRCode(activity, activity.qrCodeView, json.optString("shortLink"), ScreenUtils.dpToPx(65.0F), ScreenUtils.dpToPx(65.0F), 0);
        } else {
            // The fallback reads "shareLink" from params and casts it to String. For example, a
            // link "page" becomes whatever appendQueryParam builds from "page" and "f=erweima".
            String url = UrlUtils.appendQueryParam((String) params.get("shareLink"), "f=erweima");
            QRCodeUtils.showQRCode(activity, activity.qrCodeView, url, ScreenUtils.dpToPx(65.0F), ScreenUtils.dpToPx(65.0F), 0);
        }
    }

    @Override
    public void onFailure(Throwable e, String errorResponse) {
        String url = UrlUtils.appendQueryParam((String) params.get("shareLink"), "f=erweima");
        QRCodeUtils.showQRCode(activity, activity.qrCodeView, url, ScreenUtils.dpToPx(65.0F), ScreenUtils.dpToPx(65.0F), 0);
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        String url = UrlUtils.appendQueryParam((String) params.get("shareLink"), "f=erweima");
        QRCodeUtils.showQRCode(activity, activity.qrCodeView, url, ScreenUtils.dpToPx(65.0F), ScreenUtils.dpToPx(65.0F), 0);
    }


}
