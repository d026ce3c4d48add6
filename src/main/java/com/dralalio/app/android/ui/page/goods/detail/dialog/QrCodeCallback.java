/*
 * Draws the QR code for the share card once the short-link request started in bindRecommendData
 * answers. When the response has a data object, its shortLink is encoded. Otherwise, and on any
 * failure or network error, the long share link with f=erweima appended is encoded instead. Every
 * branch draws the code at 45 by 45 dp into the dialog's qrCodeImage.
 */
package com.dralalio.app.android.ui.page.goods.detail.dialog;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.QRCodeUtils;
import com.dralalio.app.android.utils.UrlUtils;
import com.dralalio.common.util.ScreenUtils;

import org.json.JSONObject;

class QrCodeCallback extends JsonResponseHandler {
    final RecommendShareDialog dialog;

    QrCodeCallback(RecommendShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(JSONObject json) {
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            // Only a missing data object selects the long-link fallback. If data exists without
            // shortLink, optString returns an empty string and that value is passed on.
            String shortUrl = data.optString("shortLink");
            QRCodeUtils.showQRCode(dialog.activity, dialog.qrCodeImage, shortUrl, ScreenUtils.dpToPx(45.0F), ScreenUtils.dpToPx(45.0F),0);
        } else {
            QRCodeUtils.showQRCode(dialog.activity, dialog.qrCodeImage, UrlUtils.appendQueryParam(dialog.goodsInfo.recommend.share.link, "f=erweima"), ScreenUtils.dpToPx(45.0F), ScreenUtils.dpToPx(45.0F),0);
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // Failures never leave the image empty; each one falls back to the same long-link encoding
        // as the else branch above.
        QRCodeUtils.showQRCode(dialog.activity, dialog.qrCodeImage, UrlUtils.appendQueryParam(dialog.goodsInfo.recommend.share.link, "f=erweima"), ScreenUtils.dpToPx(45.0F), ScreenUtils.dpToPx(45.0F),0);
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        //显示长连接
        QRCodeUtils.showQRCode(dialog.activity, dialog.qrCodeImage, UrlUtils.appendQueryParam(dialog.goodsInfo.recommend.share.link, "f=erweima"), ScreenUtils.dpToPx(45.0F), ScreenUtils.dpToPx(45.0F),0);
    }
}
