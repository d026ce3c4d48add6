/*
 * Turns a broadcast's comment-list response into CYZSComment objects and reports them to a
 * DataCallback. On success it reads data.commentList and parses each entry. It then either posts a
 * BroadcastCommentUiTask to the owner's activity or, when there is no activity, builds the
 * DataResult on the current thread. Both paths call the owner's mergeList with the same arguments.
 * Failure, network and API errors each report a DataResult.failure instead.
 */
package com.dralalio.app.android.data;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.controller.ControllerException;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Keeps the request's forceRefresh flag, callback and owner in package-visible fields so
 * BroadcastCommentUiTask can finish the result from them.
 */
class BroadcastCommentCallback extends JsonResponseHandler {
    final boolean forceRefresh;
    final DataCallback callback;
    final BroadcastCommentDataAccessor owner;


    BroadcastCommentCallback(BroadcastCommentDataAccessor owner, DataCallback callback, boolean forceRefresh) {
        this.owner = owner;
        this.callback = callback;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void onSuccess(JSONObject responseBody) {
        // A null body ends here, and the callback receives no result.
        if (responseBody != null) {
            JSONObject dataObject = responseBody.optJSONObject("data");
            ArrayList<CYZSComment> list = new ArrayList<CYZSComment>();
            // commentList is read as a JSON object keyed per entry, not as an array; every value
            // is parsed, and entries that parse to null are dropped.
            if(dataObject != null && dataObject.optJSONObject("commentList") != null) {
                JSONObject objects = dataObject.optJSONObject("commentList");
                Iterator<String> sIt = objects.keys();
                while(sIt.hasNext()) {
                    JSONObject obj = objects.optJSONObject(sIt.next());
                    CYZSComment s = CYZSComment.parseObjectFromJSON(obj);
                    if(s != null) {
                        list.add(s);
                    }
                }
            }
            // With an activity, merging and the callback run through runOnUiThread; otherwise they
            // run on whichever thread delivered the response.
            if(owner.activity != null) {
                owner.activity.runOnUiThread(new BroadcastCommentUiTask(this,list));
            } else {
                DataResult dataResult = DataResult.fromNetwork(list.size(), owner.mergeList(forceRefresh, list, 1), owner.getCurrentPage(), owner.dataType);
                callback.onResult(dataResult);
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String errorResponse) {
        // Uses the error's own message, falling back to a fixed retry prompt when that message is
        // null or empty.
        String msg = error.getMessage();
        DataResult dataResult = DataResult.failure(TextUtils.isEmpty(msg) ? "请求失败了，请重试~" : msg);
        callback.onResult(dataResult);
    }

    @Override
    public void onNetworkError(NetworkErrorException error) {
        DataResult dataResult = DataResult.failure("你的网络不太给力哦~");
        callback.onResult(dataResult);
    }

    @Override
    public void onApiError(ControllerException error) {
        // Every API error gets the same not-logged-in message, whatever the exception carries.
        DataResult dataResult = DataResult.failure("您还没有登录！");
        callback.onResult(dataResult);
    }
}
