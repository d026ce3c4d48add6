/*
 * Handles the detail request's JSON reply for BroadcastDetailActivity. On success it parses the
 * post into the activity and starts the activity handler's setup chain. On a failure or network
 * error it switches the view to state 1, and a failure also shows a toast.
 */
package com.dralalio.app.android.ui.page.broadcast;

import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.ShopkeeperBroadcast;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

/**
 * type: BroadcastDetailActivity 请求网络后数据回调处理器
 */
class BroadcastDetailCallback extends JsonResponseHandler{

    final BroadcastDetailActivity activity;

    BroadcastDetailCallback(BroadcastDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // A missing "data" object reaches the parser as null, so the parsed post can be null; the
        // next check guards against that.
        activity.broadcast = ShopkeeperBroadcast.parseObjectFromJSON(response.optJSONObject("data"));
        Intent intent = activity.getIntent();
        // The social show type from the launching intent overrides the parsed value only when the
        // extra is present and a post was parsed.
        if (intent != null && intent.hasExtra("broadcast_socal_type") && activity.broadcast != null) {
            activity.broadcast.socialShowType = intent.getIntExtra("broadcast_socal_type", 0);
        }

        // Message 1 starts the handler's chain of setup steps on the handler's thread.
        activity.handler.sendEmptyMessage(1);
    }

    @Override
    public void onFailure(Throwable throwable, String content) {
        activity.setViewState(1);
        String msg = throwable.getMessage();
        // An empty or null exception message falls back to a generic resource string.
        if (TextUtils.isEmpty(msg)) {
            ImageLoadUtils.showResToast(R.string.error_hint_dont_known_error);
        } else {
            ImageLoadUtils.showToast(msg);
        }
    }

    @Override
    public void onNetworkError(NetworkErrorException error) {
        activity.setViewState(1);
    }
}
