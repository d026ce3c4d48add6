/*
 * Response handler for the business-names request that caches the result and reports to an
 * optional BusinessNameListener. On success it saves the "data" object's JSON through
 * BusinessNameTagsUtils and sets the local update time to the server's. Parse errors, request
 * failures and network errors each become a listener.onFailure call with error type 2 or 3.
 */
package com.dralalio.app.android.utils;

import android.accounts.NetworkErrorException;
import android.content.Context;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

final class BusinessNameFetchCallback extends JsonResponseHandler {
    final BusinessNameListener listener;
    final Context context;

    BusinessNameFetchCallback(BusinessNameListener businessnamelistener, Context context1) {
        listener = businessnamelistener;
        context = context1;
    }

    @Override
    public void onSuccess(JSONObject jsonobject) {
        // A null response produces no callback, so the listener hears neither success nor failure.
        if (jsonobject != null) {
            try {
                // If "data" is missing, getJSONObject throws before the update time or the JSON is
                // written.
                JSONObject jsonobject1 = jsonobject.getJSONObject("data");
                BusinessNameTagsUtils.setLocalUpdateTime(BusinessNameTagsUtils.getServerUpdateTime());
                BusinessNameTagsUtils.saveBusinessNamesJson(jsonobject1.toString());
                if (listener != null) {
                    listener.onSuccess();
                }
            } catch (JSONException jsonexception) {
                LogUtil.error("getBusinessUserNames error", jsonexception);
                if (listener != null) {
                    listener.onFailure(2, "parse error");
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        LogUtil.debug("getBusinessUserNames error");
        if (listener != null) {
            BusinessNameListener businessnamelistener = listener;
            StringBuilder stringbuilder = (new StringBuilder()).append("error = ");
            String s1;
            // A null throwable yields a message of just the "error = " prefix.
            if (throwable == null) {
                s1 = "";
            } else {
                s1 = throwable.getMessage();
            }
            businessnamelistener.onFailure(2, stringbuilder.append(s1).toString());
        }
    }

    @Override
    public void onNetworkError(NetworkErrorException networkerrorexception) {
        LogUtil.debug("getBusinessUserNames Network Not Reachable");
        if (listener != null) {
            // Type 3 marks an unreachable network and carries a localized message from the
            // context's resources.
            listener.onFailure(3, context.getString(R.string.network_not_connect));
        }
    }
}
