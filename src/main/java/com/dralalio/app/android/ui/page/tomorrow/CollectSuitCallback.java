/*
 * Handles the server reply to collecting the activity's current suit. If the reply's data object
 * has a true result, the suit is saved to SuitDb with the value 2, and its id, true and its
 * collect count are broadcast. A false result or a JSON error is only logged. Failures show the
 * error message, or a fixed string resource when the message is empty.
 */
package com.dralalio.app.android.ui.page.tomorrow;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.db.SuitDb;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class CollectSuitCallback extends JsonResponseHandler {
    final WhatToWearActivity activity;

    CollectSuitCallback(WhatToWearActivity whatToWearActivity) {
        activity = whatToWearActivity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (response != null) {
            try {
                // getJSONObject throws when data is missing, which lands in the catch below.
                // optBoolean gives false when result is absent.
                if (response.getJSONObject("data").optBoolean("result")) {
                    LogUtil.debug("喜欢搭配套装 successed!");
                    SuitDb.saveSuit(activity.recommendDetail.suit, 2);
                    BroadcastSender.sendCollectSuitBroadcast(activity.recommendDetail.suit.suitId, true, activity.recommendDetail.suit.collectCount);
                    return;
                }
                LogUtil.debug("喜欢搭配套装 failed!");
            } catch (JSONException e) {
                LogUtil.error("collect e:", e);
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String failure) {
        String message = error.getMessage();
        if (TextUtils.isEmpty(message)) {
            ImageLoadUtils.showResToast(2131231365);
        } else {
            ImageLoadUtils.showToast(message);
        }
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        ImageLoadUtils.showToast(e.getMessage());
    }
}
