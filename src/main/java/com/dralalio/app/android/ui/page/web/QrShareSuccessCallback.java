/*
 * Shows a 55dp QR code in the activity's qrCodeView for the share link. It uses shortLink from a
 * successful response's data object when data is present, and otherwise the shareLink param with
 * f=erweima appended. Failure and network error use the same fallback, so the request always ends
 * in a QR code. QrShareFailCallback does the same at 65dp.
 */
package com.dralalio.app.android.ui.page.web;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.QRCodeUtils;
import com.dralalio.app.android.utils.UrlUtils;
import com.dralalio.common.util.ScreenUtils;

import java.util.HashMap;

import org.json.JSONObject;

class QrShareSuccessCallback extends JsonResponseHandler {
    final CyzsWebActivity activity;
    final HashMap shareParams;

    QrShareSuccessCallback(CyzsWebActivity activity, HashMap params) {
        this.activity = activity;
        this.shareParams = params;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject dataResponse = response.optJSONObject("data");
        if (dataResponse != null) {
            // Width and height are both dpToPx(55), so on a density-3 screen the code is 165 by
            // 165 px; a data object without shortLink still passes optString's empty result to
            // showQRCode.
            QRCodeUtils.showQRCode(this.activity, this.activity.qrCodeView, dataResponse.optString("shortLink"), ScreenUtils.dpToPx(55.0f), ScreenUtils.dpToPx(55.0f), 0);
        } else {
            // The shareLink entry is cast to String, so the params map must hold a String under
            // that key, and appendQueryParam receives the literal f=erweima.
            QRCodeUtils.showQRCode(this.activity, this.activity.qrCodeView, UrlUtils.appendQueryParam((String) this.shareParams.get("shareLink"), "f=erweima"), ScreenUtils.dpToPx(55.0f), ScreenUtils.dpToPx(55.0f), 0);
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // This is the same fallback as a response without data, so the caller sees one result on
        // every error path.
        QRCodeUtils.showQRCode(this.activity, this.activity.qrCodeView, UrlUtils.appendQueryParam((String) this.shareParams.get("shareLink"), "f=erweima"), ScreenUtils.dpToPx(55.0f), ScreenUtils.dpToPx(55.0f), 0);
    }

    @Override
    public void onNetworkError(NetworkErrorException error) {
        QRCodeUtils.showQRCode(this.activity, this.activity.qrCodeView, UrlUtils.appendQueryParam((String) this.shareParams.get("shareLink"), "f=erweima"), ScreenUtils.dpToPx(55.0f), ScreenUtils.dpToPx(55.0f), 0);
    }
}
