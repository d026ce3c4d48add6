/*
 * Handles the reply to a sort tag request. On success, the data object is parsed into a list of
 * SortDPTag and passed to a DPSortingTagsRunnable on the UI thread. On failure, the only action is
 * showSortState(0).
 */
package com.dralalio.app.android.ui.activity;

import com.dralalio.app.android.bean.SortDPTag;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.List;

import org.json.JSONObject;

class DPSortingCallback extends JsonResponseHandler {

    final DPSortingActivity activity;

    DPSortingCallback(DPSortingActivity dpsortingactivity) {
        activity = dpsortingactivity;
    }

    @Override
    public void onSuccess(JSONObject jsonobject) {
        // Parsing runs on the thread that delivers the reply, before posting, so only the view
        // work goes to the UI thread.
        List<SortDPTag> tags = SortDPTag.parseListFromJson(jsonobject.optJSONObject("data"));
        activity.runOnUiThread(new DPSortingTagsRunnable(this, tags));
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        // Failure makes the same showSortState(0) call that the success runnable makes at
        // its end.
        activity.showSortState(0);
    }
}
