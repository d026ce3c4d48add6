/*
 * Handler for a share-link request that draws a 65 dp square QR code into the chooser's qrImage. A
 * data object in the response supplies the shortLink to encode. If data is missing, or the request
 * fails or the network errors, the QR code uses the shareLink extra with f=erweima appended as a
 * query parameter.
 */
package com.dralalio.app.android.ui.page.chooser;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.QRCodeUtils;
import com.dralalio.app.android.utils.UrlUtils;
import com.dralalio.common.util.ScreenUtils;

import org.json.JSONObject;

//搭配分享链接生成二维码，并显示结果
class ShareLinkQrListenerThree extends JsonResponseHandler {
    final CYZSShareViewChooser chooser;

    ShareLinkQrListenerThree(CYZSShareViewChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        // Only the presence of data is tested; its shortLink is passed on as read.
        if (data != null) {
            QRCodeUtils.showQRCode(this.chooser, this.chooser.qrImage, data.optString("shortLink"), ScreenUtils.dpToPx(65.0f), ScreenUtils.dpToPx(65.0f), 0);
        } else {
            // Identical to the two error paths, so a QR code is drawn whatever the response.
            QRCodeUtils.showQRCode(this.chooser, this.chooser.qrImage, UrlUtils.appendQueryParam(this.chooser.extras.get("shareLink"), "f=erweima"), ScreenUtils.dpToPx(65.0f), ScreenUtils.dpToPx(65.0f), 0);
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        QRCodeUtils.showQRCode(this.chooser, this.chooser.qrImage, UrlUtils.appendQueryParam(this.chooser.extras.get("shareLink"), "f=erweima"), ScreenUtils.dpToPx(65.0f), ScreenUtils.dpToPx(65.0f), 0);
    }

    @Override
    public void onNetworkError(NetworkErrorException networkErrorException) {
        QRCodeUtils.showQRCode(this.chooser, this.chooser.qrImage, UrlUtils.appendQueryParam(this.chooser.extras.get("shareLink"), "f=erweima"), ScreenUtils.dpToPx(65.0f), ScreenUtils.dpToPx(65.0f), 0);
    }
}
