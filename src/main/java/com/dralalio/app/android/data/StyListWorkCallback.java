/*
 * Handles the JSON reply for one page of a user's stylist works, using the StyListWorkLoader that
 * started the request for paging state, parsing and merging. A successful reply has its
 * "data.list" array parsed with Gson into StyListWork objects. The page is then merged into the
 * loader's list and reported as a success. This runs on the UI thread through StyListWorkPostTask
 * when the loader has an activity, and otherwise directly on the calling thread. Each failure kind
 * is reported as an error result carrying a fixed text or the exception's message.
 */
package com.dralalio.app.android.data;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.controller.ControllerException;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class StyListWorkCallback extends JsonResponseHandler
{

    final StyListWorkLoader loader;
    final DataCallback callback;
    final boolean isRefresh;

    StyListWorkCallback(StyListWorkLoader loader, DataCallback callback, boolean isRefresh)
    {
        this.loader = loader;
        this.callback = callback;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSuccess(JSONObject response)
    {
        if(response != null)
        {
            JSONObject data = response.optJSONObject("data");
            if(data != null)
            {
                // the link is only delivered with the first page
                if(loader.page == 1)
                    loader.nextLink = data.optString("link");
                JSONArray array = data.optJSONArray("list");
                ArrayList list = new ArrayList();
                // A missing "list" array yields an empty page. The anonymous-style type token
                // supplies the generic List<StyListWork> type, so Gson builds StyListWork elements
                // instead of plain maps.
                List list2 = array == null ? null : (List)loader.gson.fromJson(array.toString(), new StyListWorkTypeToken(this).getType());
                if(list2 != null)
                    list.addAll(list2);
                // Both branches produce the same result and differ only in the thread that merges
                // into the loader and calls back.
                if(loader.activity != null)
                    loader.activity.runOnUiThread(new StyListWorkPostTask(this, list));
                else
                    callback.onResult(DataResult.success(list.size(), loader.mergeList(isRefresh, list, 1), loader.hasMore(), loader.resultType));
            }
        }
    }

    @Override
    public void onFailure(Throwable e, String s)
    {
        String message = e.getMessage();
        String errorText;
        // A null or empty exception message falls back to a fixed text, so the error result never
        // carries an empty string.
        if(TextUtils.isEmpty(message))
            errorText = "\u8BF7\u6C42\u5931\u8D25\u4E86\uFF0C\u8BF7\u91CD\u8BD5~";
        else
            errorText = message;
        callback.onResult(DataResult.error(errorText));
    }

    @Override
    public void onNetworkError(NetworkErrorException e)
    {
        // Any network error is reported with one fixed text, whatever the exception holds.
        callback.onResult(DataResult.error("\u4F60\u7684\u7F51\u7EDC\u4E0D\u592A\u7ED9\u529B\u54E6~"));
    }

    @Override
    public void onApiError(ControllerException e)
    {
        // Every API error is reported with the same fixed text, and the exception's contents are
        // ignored.
        callback.onResult(DataResult.error("\u60A8\u8FD8\u6CA1\u6709\u767B\u5F55\uFF01"));
    }
}
