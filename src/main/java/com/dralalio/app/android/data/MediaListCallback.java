/*
 * Parses a media list response for MediaListLoader. Each value under data.list becomes a CYZSMedia
 * via parseObjectFromJSON, and null results are dropped. The page count and the loader's dataList
 * are then reported as a list message. The report runs on the UI thread through MediaListUiTask
 * when the loader has an activity, or directly otherwise; a JSON error becomes a parse-error
 * message.
 */
package com.dralalio.app.android.data;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSMedia;
import com.dralalio.app.android.controller.ControllerException;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

class MediaListCallback extends JsonResponseHandler {
    final MediaListLoader owner;
    final ResultCallback callback;
    final boolean append;

    MediaListCallback(MediaListLoader owner, ResultCallback callback, boolean append) {
        this.owner = owner;
        this.callback = callback;
        this.append = append;
    }

    @Override
    public void onSuccess(JSONObject json) {
        // No callback fires for a null response.
        if (json == null)
            return;

        try {
            JSONObject data = json.getJSONObject("data");
            // Unlike ListCommentCallback, a missing list key throws here and is reported as a
            // parse error, not as an empty page.
            JSONObject list = data.getJSONObject("list");
            ArrayList<CYZSMedia> remoteSuitList = new ArrayList<>();

            String key;
            Iterator it = list.keys();
            while (it.hasNext()) {
                key = (String) it.next();
                JSONObject e = (JSONObject) list.get(key);
                CYZSMedia item = CYZSMedia.parseObjectFromJSON(e);
                if (item != null)
                    remoteSuitList.add(item);
            }

            //有 Activity 时在主线程回调
            if (owner.activity != null) {
                // getAppendNum gets 1, the status ofListNoJson gives the message.
                // MediaListLoader's local path passes 0 to match ofList.
                owner.activity.runOnUiThread(new MediaListUiTask(this, remoteSuitList));
            } else {
                callback.onResult(DataMessage.ofListNoJson(remoteSuitList.size(), owner.getAppendNum(append, remoteSuitList, 1), owner.getTotalNum(), owner.dataList));
            }

        } catch (JSONException e) {
            callback.onResult(DataMessage.ofError("数据解析出错！"));
        }
    }

    @Override
    public void onFailure(Throwable error, String rawData) {
        String msg = error.getMessage();
        // Uses the exception's message when it has one, and a generic retry prompt when it is null
        // or empty.
        callback.onResult(DataMessage.ofError(TextUtils.isEmpty(msg) ? "请求失败了，请重试~" : msg));
    }

    @Override
    public void onNetworkError(NetworkErrorException error) {
        callback.onResult(DataMessage.ofError("你的网络不太给力哦~"));
    }

    @Override
    public void onApiError(ControllerException error) {
        // Any API error is shown as the not-logged-in message.
        callback.onResult(DataMessage.ofError("您还没有登录！"));
    }
}
