/*
 * Handles the sub-index list reply for SuitManualActivity by passing the parsed data.list items to
 * SuitListRunnable. When the request fails, it shows a toast.
 */
package com.dralalio.app.android.ui.page.manual;

import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * Parses the response, then fills activity.suitList and refreshes the list on the UI thread.
 */
class SuitListCallback extends JsonResponseHandler{

    final SuitManualActivity activity;

    SuitListCallback(SuitManualActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        JSONObject data = jsonObject.optJSONObject("data");
        // A reply without data posts nothing, so the list on screen stays as it was.
        if (data != null){
            //ListInfo
            List<ManualSubIndex> list = ManualSubIndex.parseSubIndexList(data.optJSONObject("list"));
            //update
            activity.runOnUiThread(new SuitListRunnable(this, list));
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        final String error_msg = error.getMessage();
        // Shows the error's own message when it has one, otherwise the request-failed string from
        // the activity's resources.
        if (TextUtils.isEmpty(error_msg))
            ImageLoadUtils.showToast(activity.resources.getString(R.string.cyzs_request_failed));
        else
            ImageLoadUtils.showToast(error_msg);
    }
}
