/*
 * Parses a paged comment response for CommentPagedLoader and reports it to the caller's
 * ResultCallback. Every value under data.list is parsed with CYZSComment.parseObjectFromJSON and
 * kept when non-null. Delivery then goes through ListCommentUiTask on the UI thread when the
 * loader has an activity, or straight to the callback otherwise. Structural JSON errors become a
 * parse-error message, and request, network and API failures each map to their own error text.
 */
package com.dralalio.app.android.data;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.controller.ControllerException;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

class ListCommentCallback extends JsonResponseHandler {
    final CommentPagedLoader owner;
    final ResultCallback callback;
    final boolean append;

    ListCommentCallback(CommentPagedLoader owner, ResultCallback callback, boolean append) {
        this.owner = owner;
        this.callback = callback;
        this.append = append;
    }

    @Override
    public void onSuccess(JSONObject json) {
        // A null response ends handling without calling the callback.
        if (json == null)
            return;

        try {
            // getJSONObject throws when data is missing or is not an object, which lands in the
            // catch below instead of producing an empty page.
            JSONObject data = json.getJSONObject("data");
            // Without a "list" key an empty page is reported.
            {
                JSONObject list = data.has("list") ? data.getJSONObject("list") : new JSONObject();
                ArrayList<CYZSComment> remoteSuitList = new ArrayList<>();
                String key;
                Iterator it = list.keys();
                while (it.hasNext()) {
                    key = (String) it.next();
                    JSONObject e = (JSONObject) list.get(key);
                    CYZSComment item = CYZSComment.parseObjectFromJSON(e);
                    if (item != null)
                        remoteSuitList.add(item);
                }

                //有 Activity 时在主线程回调
                if (owner.activity != null) {
                    // The count passed on is the parsed page size, while the list sent is the
                    // loader's whole dataList.
                    owner.activity.runOnUiThread(new ListCommentUiTask(this, remoteSuitList));
                } else {
                    callback.onResult(DataMessage.ofListNoJson(remoteSuitList.size(), owner.getAppendNum(append, remoteSuitList, 1), owner.getTotalNum(), owner.dataList));
                }
            }
        } catch (JSONException e) {
            // Parsing stops at the first structural error, and no partial page is reported.
            callback.onResult(DataMessage.ofError("数据解析出错！"));
        }
    }

    @Override
    public void onFailure(Throwable error, String rawData) {
        String msg = error.getMessage();
        callback.onResult(DataMessage.ofError(TextUtils.isEmpty(msg) ? "请求失败了，请重试~" : msg));
    }

    @Override
    public void onNetworkError(NetworkErrorException error) {
        callback.onResult(DataMessage.ofError("你的网络不太给力哦~"));
    }

    @Override
    public void onApiError(ControllerException error) {
        // Every API error is reported with the same not-logged-in message.
        callback.onResult(DataMessage.ofError("您还没有登录！"));
    }
}
