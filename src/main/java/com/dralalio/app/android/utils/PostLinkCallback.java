/*
 * Response handler for a request that returns a link to open. On success it dismisses the
 * activity's loading indicator on the UI thread and, when data.success is 1 and data.link is
 * non-empty, routes the link through DeepLinkRouter; on failure it hides loading.
 */
package com.dralalio.app.android.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import org.json.JSONObject;

final class PostLinkCallback extends JsonResponseHandler {
    final Context context;

    PostLinkCallback(Context context1) {
        this.context = context1;
    }

    @Override
    public void onSuccess(JSONObject jsonobject) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).runOnUiThread(new DismissLoadingRunnable(this));
        }
        // optJSONObject returns null rather than throwing when "data" is absent, so a missing
        // object only skips navigation.
        JSONObject jsonobject1 = jsonobject.optJSONObject("data");
        if (jsonobject1 != null && jsonobject1.optInt("success") == 1) {
            String s = jsonobject1.optString("link");
            if (!TextUtils.isEmpty(s)) {
                DeepLinkRouter.openUri(s, context, true);
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoading();
        }
    }
}
