/*
 * Hides the loading indicator when the context is a BaseActivity, then opens the link in data.link
 * through DeepLinkRouter when data.success is 1 and the link is not empty.
 */
package com.dralalio.app.android.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import org.json.JSONObject;

final class LinkOnlyCallback extends JsonResponseHandler
{
    final Context context;
    LinkOnlyCallback(Context context1) { super();context = context1; }

    @Override
    public void onSuccess(JSONObject response)
    {
        // Unlike LinkOpenCallback, hideLoading is called on whichever thread delivers the
        // response.
        if (context instanceof BaseActivity)
            ((BaseActivity)context).hideLoading();
        // A missing data object skips navigation; response itself must be non-null.
        JSONObject obj = response.optJSONObject("data");
        // optInt gives 0 when success is missing, so only a success of 1 opens the link.
        if (obj != null && obj.optInt("success") == 1) {
            String link = obj.optString("link");
            if (!TextUtils.isEmpty(link))
                DeepLinkRouter.openUri(link, context, true);
        }
    }

    @Override
    public void onFailure(Throwable error, String content)
    {
        // A failure only hides the loading indicator; nothing is opened.
        if (context instanceof BaseActivity) {
            ((BaseActivity)context).hideLoading();
        }
    }
}
