/*
 * Parses the combined search filter response with CombineParser and stores the result on
 * SearchCombineDataAccessor.combineFilter. It then reports that filter as a single-item message
 * with status 1. A failure reports the throwable's message, or a fixed retry text when that
 * message is empty.
 */
package com.dralalio.app.android.data;

import android.text.TextUtils;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.page.search.combine.a.CombineParser;

import org.json.JSONObject;

class SearchCombineCallback extends JsonResponseHandler {
    final SearchCombineDataAccessor accessor;
    final ResultCallback listener;

    SearchCombineCallback(SearchCombineDataAccessor datacombineaccessor, ResultCallback datacallback) {
        super();
        accessor = datacombineaccessor;
        listener = datacallback;
    }

    @Override
    public void onSuccess(JSONObject jsonobject) {
        JSONObject jsonobject1 = jsonobject.optJSONObject("data");
        // The filter is stored before the listener runs, so the listener can read it back from the
        // accessor.
        accessor.combineFilter = CombineParser.parse(jsonobject1);
        DataMessage datamessage =
                DataMessage.ofSingleWithStatus(accessor.combineFilter, 1);
        listener.onResult(datamessage);
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        String s1 = throwable.getMessage();
        DataMessage datamessage1 = DataMessage.ofError(TextUtils.isEmpty(s1) ? "请求失败了，请重试~" : s1);
        listener.onResult(datamessage1);
    }
}
