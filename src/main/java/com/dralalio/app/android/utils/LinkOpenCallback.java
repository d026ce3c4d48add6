/*
 * Hides the loading indicator through runOnUiThread when the context is a BaseActivity, then opens
 * data.link through DeepLinkRouter when data.success is 1 and the link is not empty.
 */
package com.dralalio.app.android.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import org.json.JSONObject;

final class LinkOpenCallback extends JsonResponseHandler
{
    /**
     * Also read by UiHideRunnable through its owner reference.
     */
    final Context context;
    LinkOpenCallback(Context context1) {
        super();
        context = context1;
    }

    @Override
    public void onSuccess(JSONObject response)
    {
        if (context instanceof BaseActivity)
            ((BaseActivity)context).runOnUiThread(new UiHideRunnable(this));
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
        // On failure hideLoading is called directly rather than posted.
        if (context instanceof BaseActivity) {
            ((BaseActivity)context).hideLoading();
        }
    }
}
