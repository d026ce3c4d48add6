/*
 * Handles the business user names response: on success it records the server stamp as the local
 * one, saves the data object through BusinessNameTagsUtils and tells the optional listener.
 * Failures reach the listener as code 2 for parse or request errors and code 3 for no network.
 */
package com.dralalio.app.android.utils;

import android.accounts.NetworkErrorException;
import android.content.Context;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

final class BusinessNamesCallback extends JsonResponseHandler
{

    /**
     * Null when the fetch comes from BusinessNamesThread, so every use is null-checked.
     */
    final BusinessNamesListener callback;
    final Context context;

    BusinessNamesCallback(BusinessNamesListener businessnameslistener, Context context1)
    {
        super();
        callback = businessnameslistener;
        context = context1;
    }

    @Override
    public void onSuccess(JSONObject response)
    {
        // A null response is dropped with no stamp update, no save and no listener call.
        if (response != null){
            try{
                // getJSONObject throws when data is missing or not an object, which skips both the
                // stamp update and the save and reports code 2.
                JSONObject obj = response.getJSONObject("data");
                // The stamp is updated before the save, and both happen only after data was read
                // successfully.
                BusinessNameTagsUtils.setLocalUpdateTime(BusinessNameTagsUtils.getServerUpdateTime());
                BusinessNameTagsUtils.saveBusinessNamesJson(obj.toString());
                if (callback != null)
                    callback.onSuccess();
            }catch(JSONException ex){
                LogUtil.error("getBusinessUserNames error", ex);
                if (callback != null)
                    callback.onError(2, "parse error");
                return;
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content)
    {
        LogUtil.debug("getBusinessUserNames error");
        if (callback != null)
            callback.onError(2, (new StringBuilder()).append("error = ").append(error != null ? error.getMessage() : "").toString());
    }

    @Override
    public void onNetworkError(NetworkErrorException error)
    {
        LogUtil.debug("getBusinessUserNames Network Not Reachable");
        if (callback != null)
            callback.onError(3, context.getString(2131231485));
    }
}
