/*
 * Handles the recommended apps response. On success it parses the data object and passes the list
 * to FriendlyAppsUpdater on the UI thread. On failure it rebinds with whatever list the fragment
 * already has and clears the loading flag.
 */
package com.dralalio.app.android.ui.page.user.home;

import com.dralalio.app.android.bean.FriendlyAppInfo;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.ArrayList;

import org.json.JSONObject;

class FriendlyAppsCallback extends JsonResponseHandler {

    final MinePageFragment fragment;

    FriendlyAppsCallback(MinePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject response) {
        ArrayList<FriendlyAppInfo> list = FriendlyAppInfo.parseListFromJSON(response.optJSONObject("data"));
        fragment.activity.runOnUiThread(new FriendlyAppsUpdater(this, list));
    }

    @Override
    public void onFailure(Throwable error, String message) {
        fragment.bindFriendlyApps();
        fragment.isFriendlyAppsLoading = false;
    }
}
