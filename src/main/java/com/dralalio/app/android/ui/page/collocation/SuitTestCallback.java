/*
 * Handles the response to submitting the suit test. On success it hands the report link to
 * ReportLinkRunnable on the UI thread and posts SUIT_TEST_SUCCESS on the default EventBus. On
 * failure it shows the exception message, or a fallback string resource, and hides loading.
 */
package com.dralalio.app.android.ui.page.collocation;

import android.text.TextUtils;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.event.SuitTestSuccessEvent;
import com.dralalio.app.android.event.EventType;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

class SuitTestCallback extends JsonResponseHandler {
    final CollocationActivity activity;

    SuitTestCallback(CollocationActivity target_activity) {
        activity = target_activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        // A missing "data" object or "reportLink" gives an empty link.
        String link = data == null ? "" : data.optString("reportLink");
        activity.runOnUiThread(new ReportLinkRunnable(this, link));
        //通知套装测试成功
        EventBus.getDefault().post(new SuitTestSuccessEvent(EventType.SUIT_TEST_SUCCESS, null));
    }

    @Override
    public void onFailure(Throwable ex, String error_msg) {
        String msg = ex.getMessage();
        // A null or empty exception message falls back to the string resource, so the user always
        // sees some toast.
        if (TextUtils.isEmpty(msg))
            ImageLoadUtils.showResToast(2131231485);
        else
            ImageLoadUtils.showToast(ex.getMessage());
        activity.hideLoading();
    }
}
