/*
 * Receives the JSON reply to a brand group request. Success hands the whole reply to a
 * BrandDetailUpdateRunnable posted to the UI thread. Failure or a network error puts the activity
 * into state 4 and ends the pull-to-refresh.
 */
package com.dralalio.app.android.ui.activity;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class BrandDetailCallback extends JsonResponseHandler {

    final BrandDetailActivity activity;

    BrandDetailCallback(BrandDetailActivity branddetailactivity) {
        activity = branddetailactivity;
    }

    @Override
    public void onSuccess(JSONObject jsonobject) {
        // Parsing and view updates run inside the posted runnable, so they happen on the UI thread
        // whatever thread delivers the reply.
        activity.runOnUiThread(new BrandDetailUpdateRunnable(this, jsonobject));
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        // The incoming message s is overwritten with the throwable's own message; if that is null
        // or empty, a fixed string resource is toasted instead.
        s = throwable.getMessage();
        if (TextUtils.isEmpty(s))
        {
            ImageLoadUtils.showResToast(0x7f080285);
        } else
        {
            ImageLoadUtils.showToast(s);
        }
        activity.showState(4);
        activity.pullToRefreshList.onRefreshComplete();
    }

    @Override
    public void onNetworkError(NetworkErrorException networkerrorexception) {
        // A network error shows no toast; it only changes the state and stops the refresh.
        activity.showState(4);
        activity.pullToRefreshList.onRefreshComplete();
    }
}
