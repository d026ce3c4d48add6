/*
 * Receives the body-type judgment. A response without a data object is treated as a failure;
 * otherwise the bodyType string is passed to BodyJudgeTypeRunnable on the UI thread. On failure it
 * shows a server-error toast and hides the loading overlay, and the inputs stay for another try.
 */
package com.dralalio.app.android.ui.page.collocation.dialog;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class BodyJudgeResponseCallback extends JsonResponseHandler {

    final BodyJudgeDialog dialog;

    BodyJudgeResponseCallback(BodyJudgeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        JSONObject dataObject = jsonObject.optJSONObject("data");
        if (dataObject == null) {
            // onSuccess runs off the UI thread; onFailure hides the loading view.
            dialog.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onFailure(null, null);
                }
            });
            return;
        }
        // optString returns an empty string when bodyType is missing, and that empty value is
        // still passed on.
        String bodyType = dataObject.optString("bodyType");
        dialog.getActivity().runOnUiThread(new BodyJudgeTypeRunnable(this, bodyType));
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        ImageLoadUtils.showResToast(R.string.server_error);
        dialog.hideLoading();
    }
}
