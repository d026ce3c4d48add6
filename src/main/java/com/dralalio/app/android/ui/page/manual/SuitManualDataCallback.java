/*
 * Handles the manual page's response. On success it copies the header image URL, width, height,
 * tip text and index list from the "data" object into SuitManualActivity fields, then posts a
 * ManualUpdateRunnable to the UI thread. On failure it shows the throwable's message as a toast,
 * or a no-network text when the message is empty.
 */
package com.dralalio.app.android.ui.page.manual;

import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.List;

import org.json.JSONObject;

class SuitManualDataCallback extends JsonResponseHandler {


    final SuitManualActivity activity;


    SuitManualDataCallback(SuitManualActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(JSONObject data) {

        JSONObject dataObject = data.optJSONObject("data");

        // Without a data object, the activity's fields stay as they were and no UI update is
        // posted.
        if (dataObject == null) return;


        activity.imageUrl = dataObject.optString("image");
        activity.imageWidth = dataObject.optInt("width");
        activity.imageHeight = dataObject.optInt("height");
        activity.tipText = dataObject.optString("tip");

        List<ManualIndex> indexList = ManualIndex.parseList(dataObject.optJSONObject("indexList"));

        // A null list keeps the previous items; otherwise clear followed by addAll replaces them
        // entirely.
        if (indexList != null) {

            activity.indexItems.clear();
            activity.indexItems.addAll(indexList);
        }


        // Posted only after every field is set, so the runnable sees the new values.
        activity.runOnUiThread(new ManualUpdateRunnable(this));
    }


    @Override
    public void onFailure(Throwable throwable, String data) {

        String message = throwable.getMessage();

        if (TextUtils.isEmpty(message))
            ImageLoadUtils.showToast(activity.resources.getString(R.string.network_not_connect));
        else
            ImageLoadUtils.showToast(message);
    }
}
