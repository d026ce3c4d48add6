/*
 * JSON response handler tied to a video holder: success only writes the body to the debug log, and
 * failure shows a toast whose fallback text comes from the holder's context.
 */
package com.dralalio.app.android.ui.page.forum.home.vh;

import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class VideoRequestCallback extends JsonResponseHandler {
    final ForumVideoVH holder;

    VideoRequestCallback(ForumVideoVH holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(JSONObject json) {
        // A null body is skipped without logging.
        if (json != null) {
            LogUtil.debug(json.toString());
        }
    }

    @Override
    public void onFailure(Throwable throwable, String responseString) {
        String msg = throwable.getMessage();
        // A null or empty exception message falls back to the network_version_out string;
        // otherwise the exception's own message is shown.
        if (TextUtils.isEmpty(msg)) {
            ImageLoadUtils.showToast(this.holder.mContext.getString(R.string.network_version_out));
        } else {
            ImageLoadUtils.showToast(msg);
        }
    }
}
