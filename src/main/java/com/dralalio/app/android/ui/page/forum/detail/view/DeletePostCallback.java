/*
 * Handles the reply to the author's deleteThread request. A reply counts as success only when it
 * has a data object whose success flag is true, and only then does DeletePostRunnable close the
 * page on the UI thread. Any other reply does nothing. A failed call shows the throwable's
 * message, or a no-network text when it has none.
 */
package com.dralalio.app.android.ui.page.forum.detail.view;

import android.app.Activity;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class DeletePostCallback extends JsonResponseHandler {
    final PostMajorContentView owner;

    DeletePostCallback(PostMajorContentView owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // Checking for the data object first means a reply without one counts as failure instead
        // of throwing.
        boolean success = response.optJSONObject("data") != null && response.optJSONObject("data").optBoolean("success", false);
        if (success) {
            ((Activity) owner.context).runOnUiThread(new DeletePostRunnable(this));
        }
    }

    @Override
    public void onFailure(Throwable throwable, String errorMsg) {
        final String msg = throwable.getMessage();
        if (TextUtils.isEmpty(msg)) {
            ImageLoadUtils.showToast(owner.resources.getString(R.string.network_not_connect));
        } else {
            ImageLoadUtils.showToast(msg);
        }
    }
}
