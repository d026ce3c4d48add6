/*
 * Reads the bundle-app config response and copies the image, downloadURL, name and packageName
 * fields of data.binding into a new Bundle on AppStart.appBundle. openMainPage later uses that
 * bundle to choose between the bundle page and the main page.
 */
package com.dralalio.app.android.ui.page.launch;

import android.os.Bundle;
import android.text.TextUtils;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class BundleInfoCallback extends JsonResponseHandler {

    final AppStart appStart;

    BundleInfoCallback(AppStart appStart) {
        this.appStart = appStart;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        if (jsonObject != null) {
            JSONObject data = jsonObject.optJSONObject("data");
            if (data != null && data.optJSONObject("binding") != null) {
                JSONObject bundle = data.optJSONObject("binding");
                String iconUrl = bundle.optString("image");
                String url = bundle.optString("downloadURL");
                String name = bundle.optString("name");
                String packageName = bundle.optString("packageName");
                // The bundle is stored only when both the download URL and the package name are
                // non-empty; optString gives an empty string for a missing key, so a partial
                // binding leaves appBundle unchanged.
                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(packageName)) {
                    appStart.appBundle = new Bundle();
                    appStart.appBundle.putString("image", iconUrl);
                    appStart.appBundle.putString("downloadURL", url);
                    appStart.appBundle.putString("name", name);
                    appStart.appBundle.putString("packageName", packageName);
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        //请求失败,不运行跳转Bundle应用
    }
}
