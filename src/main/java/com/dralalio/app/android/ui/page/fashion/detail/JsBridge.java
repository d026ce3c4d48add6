/*
 * Bridge that page JavaScript calls with a JSON string naming a "method" and its "params". "share"
 * goes to shareFromJson and "showAntusoDialog" goes to showSaveImageDialog, each receiving the
 * params re-serialized. Unparseable input, missing params and any other method are ignored.
 * Android runs such interface methods on a background thread.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.webkit.JavascriptInterface;

import com.dralalio.common.util.JsonUtils;

import org.json.JSONObject;

class JsBridge {
    final FashionTopicDetailFragment fragment;

    JsBridge(FashionTopicDetailFragment fashionTopicDetailFragment) {
        this.fragment = fashionTopicDetailFragment;
    }

    @JavascriptInterface
    public void invoke(String paramsStr) {
        JSONObject params = JsonUtils.parseObject(paramsStr);
        if (params != null) {
            String type = params.optString("method");
            JSONObject push = params.optJSONObject("params");
            if (push == null) {
                return;
            }
            if ("share".equals(type)) {
                this.fragment.shareFromJson(push.toString());
            } else if ("showAntusoDialog".equals(type)) {
                this.fragment.showSaveImageDialog(push.toString());
            }
        }
    }
}
