/*
 * Turns the top-users reply into a page for ForumPopularDataSource. It parses data.users into
 * entries, stores tip and tipLink on the source and in AppSettings, then posts a
 * PopularListUpdater to the UI thread. A missing data object is reported as a failure on the UI
 * thread instead. Failures become a DataMessage with status 3 and a message.
 */
package com.dralalio.app.android.data;

import android.text.TextUtils;

import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.bean.ForumPopularOne;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class PopularRequestCallback extends JsonResponseHandler {
    final ForumPopularDataSource owner;
    final boolean refresh;
    final ResultCallback callback;


    PopularRequestCallback(final ForumPopularDataSource owner, final boolean refresh, final ResultCallback callback) {
        this.owner = owner;
        this.refresh = refresh;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // A null response reaches no callback at all, so the caller gets no result.
        if (null != response) {
            JSONObject dataJson = response.optJSONObject("data");
            if (null == dataJson) {
                // Reported on the UI thread, as the list is.
                owner.mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // new Exception() has no message, so onFailure uses its fixed fallback
                        // text.
                        onFailure(new Exception(), null);
                    }
                });
                return;
            }
            JSONObject userJson = dataJson.optJSONObject("users");
            final List<ForumPopularOne> popularTemp = ForumPopularOne.parseJsonToList(userJson);
            owner.tip = dataJson.optString("tip");
            owner.tipLink = dataJson.optString("tipLink");
            AppSettings.getInstance().putString("forum_popular_tips", owner.tip);
            AppSettings.getInstance().putString("forum_popular_tips_link", owner.tipLink);

            // A null or empty parse result yields an empty list, so the updater still reports
            // success, with returnNum 0.
            final List<ForumPopularOne> popularList = new ArrayList<>();
            if (null != popularTemp && !popularTemp.isEmpty())
                popularList.addAll(popularTemp);
            owner.mContext.runOnUiThread(new PopularListUpdater(this, popularList));
        }
    }

    @Override
    public void onFailure(final Throwable e, final String responseString) {
        DataMessage result = new DataMessage();
        // Unlike the success path, this calls the callback directly on whatever thread invoked
        // onFailure.
        result.status = 3;
        String msg = e.getMessage();
        if (TextUtils.isEmpty(msg)) {
            msg = "请求失败了，请重试~";
        }
        result.msg = msg;
        callback.onResult(result);
    }
}
