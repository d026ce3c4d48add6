/*
 * Response handler that opens the decoded QR text as a deep link. It prefers the server-supplied
 * data.appLink when that value is present and non-empty, and falls back to codeUrl otherwise or
 * when the request fails.
 */
package com.dralalio.app.android.ui.page.atlas.fullscreen;

import android.text.TextUtils;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.DeepLinkRouter;

import org.json.JSONObject;

class AtlasItemLinkCallback extends JsonResponseHandler {

    final AtlasItemFragment fragment;

    AtlasItemLinkCallback(AtlasItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // Default target, used when the response is null, has no data object, or has an empty
        // appLink.
        String url = fragment.codeUrl;
        if (response != null) {
            JSONObject object = response.optJSONObject("data");
            if (object != null) {
                String link = object.optString("appLink");
                if (!TextUtils.isEmpty(link)) {
                    url = link;
                }
            }
        }
        DeepLinkRouter.openUri(url, fragment.getContext(), true);
    }

    @Override
    public void onFailure(Throwable throwable, String content) {
        DeepLinkRouter.openUri(fragment.codeUrl, fragment.getContext(), true);
    }
}
