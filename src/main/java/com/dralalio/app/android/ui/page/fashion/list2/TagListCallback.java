/*
 * Handles the sort-tag category response by parsing its "data" object into tags and storing them
 * on the adapter on the responding thread. It then posts TagListRunnable so that the tags are
 * shown on the UI thread.
 */
package com.dralalio.app.android.ui.page.fashion.list2;

import com.dralalio.app.android.bean.SortDPTag;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.List;

import org.json.JSONObject;

class TagListCallback extends JsonResponseHandler {
    final SingleCategoryDpActivity activity;

    TagListCallback(SingleCategoryDpActivity activity) {
        this.activity = activity;
    }

    /**
     * Failures are ignored, so the adapter keeps whatever tags it already had.
     */
    @Override
    public void onFailure(Throwable error, String content) {
    }

    @Override
    public void onSuccess(final JSONObject jsonObject) {
        final List<SortDPTag> sortTags = SortDPTag.parseListFromJson(jsonObject.optJSONObject("data"));
        activity.suitAdapter.setSortTags(sortTags);
        activity.runOnUiThread(new TagListRunnable(this));
    }
}
