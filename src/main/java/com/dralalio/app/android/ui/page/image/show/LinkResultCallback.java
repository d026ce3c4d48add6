/*
 * Handles the server reply for a recognized QR code. It opens the reply's data.appLink when that
 * is present; otherwise, including on failure, it opens the raw recognizedCode through
 * DeepLinkRouter.
 */
package com.dralalio.app.android.ui.page.image.show;

import android.text.TextUtils;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.DeepLinkRouter;

import org.json.JSONObject;

class LinkResultCallback extends JsonResponseHandler {

    final ImageZoomViewerPager pager;

    LinkResultCallback(ImageZoomViewerPager pager) {
        this.pager = pager;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // The raw code is the default and is replaced only by a non-empty appLink. A null response
        // or missing data keeps the raw code.
        String uri = this.pager.recognizedCode;
        if (response != null) {
            JSONObject data = response.optJSONObject("data");
            if (data != null) {
                String link = data.optString("appLink");
                if (!TextUtils.isEmpty(link)) {
                    uri = link;
                }
            }
        }
        DeepLinkRouter.openUri(uri, this.pager, true);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        DeepLinkRouter.openUri(this.pager.recognizedCode, this.pager, true);
    }
}
