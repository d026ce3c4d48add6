/*
 * Handles the JSON reply of the index request. On success it copies the header image, its size,
 * the tip and the index list from the reply's data object into the activity's fields. It then
 * posts a HeaderUpdateRunnable to the UI thread. On failure it shows a toast with the exception
 * message, or with a network-error string when there is no message.
 */
package com.dralalio.app.android.ui.page.manual;

import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * Class Comment  : 获取索引数据异步请求
 */
class ManualIndexHandler extends JsonResponseHandler {
ManualIndexHandler(SuitManualActivity activity){
        super();
        this.activity = activity;
        }

final SuitManualActivity activity;

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        // A reply without a data object changes nothing and posts no update.
        if (data != null) {
            activity.image = data.optString("image");
            activity.imageWidth = data.optInt("width");
            activity.imageHeight = data.optInt("height");
            activity.tip = data.optString("tip");

            // 设置indexList
            List<ManualIndex> indexList = ManualIndex.parseIndexList(data.optJSONObject("indexList"));
            // A null list keeps the old entries; otherwise the activity's list is cleared and
            // refilled in place, not reassigned.
            if (indexList != null) {
                activity.indexList.clear();
                activity.indexList.addAll(indexList);
            }
            // Posted only after every field above is set, so the runnable reads complete data.
            activity.runOnUiThread(new HeaderUpdateRunnable(this));
        }

    }

    @Override
    public void onFailure(Throwable e, String errorResponse) {
        String message = e.getMessage();
        if (TextUtils.isEmpty(message)) {
            // An exception with an empty or null message falls back to the generic network-error
            // string.
            ImageLoadUtils.showToast(activity.resources.getString(R.string.net_error));
        } else {
            ImageLoadUtils.showToast(message);
        }
    }
}
