/*
 * Handles the reply with the methods object. It reads data.methods and sets the local update time
 * equal to the server time. It then either stores and parses the new object or stores an empty
 * string when the object is absent. Failures and network errors only log, which leaves the local
 * time behind, so the next saveUpdateTime with the same server time fetches again.
 */
package com.dralalio.app.android.utils;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

final class SslMethodsCallback extends JsonResponseHandler {
    @Override
    public void onSuccess(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                JSONObject jsonData = jsonObject.optJSONObject("data");
                JSONObject jsonObject1 = jsonData.optJSONObject("methods");

                // The time is updated before parsing, so even if parsing throws later in this
                // block, the fetch counts as done.
                SslMethodsCache.setLocalUpdateTime(SslMethodsCache.getUpdateTime());
                if (jsonObject1 != null) {
                    SslMethodsCache.saveMethodsJson(jsonObject1.toString());
                    SslMethodsCache.parseMethods(jsonObject1);
                } else {
                    // When the methods object is absent, the stored JSON is cleared, but the
                    // in-memory list keeps its old values.
                    SslMethodsCache.saveMethodsJson("");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        LogUtil.debug("getSSLMethods error");
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        LogUtil.debug("getSSLMethods Network Not Reachable");
    }
}
