/*
 * Handles the detail reply by parsing its "data" object into a ManualDetail on
 * SuitManualDetailActivity. It then posts DetailRunnable through runOnUiThread to show the result.
 */
package com.dralalio.app.android.ui.page.manual;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class DetailCallback extends JsonResponseHandler{

    final SuitManualDetailActivity activity;

    DetailCallback(SuitManualDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        JSONObject data = jsonObject.optJSONObject("data");
        // A reply without "data" leaves the activity's detail as it was, and no UI update is
        // posted.
        if (data != null){
            activity.detail = ManualDetail.parse(data);
            if (activity.detail != null)
                activity.runOnUiThread(new DetailRunnable(this));
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {

    }
}
