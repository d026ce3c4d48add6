/*
 * Parses the "data" object of the tag response into SortDPTag entries and hands them to the
 * adapter. It then runs AdapterRefreshTask on the UI thread so the list redraws there. A failure
 * does nothing, so the previous tags stay.
 */
package com.dralalio.app.android.ui.page.fashion.mostin;

import com.dralalio.app.android.bean.SortDPTag;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.List;

import org.json.JSONObject;

class SortTagCallback extends JsonResponseHandler {
    final SingleCategoryDpActivity activity;
    SortTagCallback(SingleCategoryDpActivity activity) {this.activity = activity;}

    @Override
    public void onSuccess(JSONObject response) {
        final List<SortDPTag> tagList = SortDPTag.parseListFromJson(response.optJSONObject("data"));
        activity.adapter.setTags(tagList);
        activity.runOnUiThread(new AdapterRefreshTask(this));
    }

    @Override
    public void onFailure(Throwable error, String content) {

    }
}
