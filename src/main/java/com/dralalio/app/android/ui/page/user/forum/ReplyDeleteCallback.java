/*
 * Handles the server's answer to a reply deletion that was started directly from the swipe menu,
 * with no dialog. On success it removes the row at the swiped position and posts a list refresh to
 * the UI thread. On failure it shows a toast.
 */
package com.dralalio.app.android.ui.page.user.forum;

import android.app.Activity;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class ReplyDeleteCallback extends JsonResponseHandler {

    final ReplySwipeMenuListener parent;
    final int position;

    ReplyDeleteCallback(ReplySwipeMenuListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject result = response.optJSONObject("data");
        // Only data.success set to true removes the row. Otherwise nothing changes, and unlike
        // onFailure no toast is shown.
        if (result != null && result.optBoolean("success", false)) {
            parent.adapter.items.remove(position);
            ((Activity) parent.adapter.context).runOnUiThread(new NotifyReplyChangedRunnable(this));
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        String errorMessage = error.getMessage();
        // A null or empty message falls back to the generic exception string.
        if (TextUtils.isEmpty(errorMessage)) {
            ImageLoadUtils.showToast(parent.adapter.resources.getString(R.string.exception));
        } else {
            ImageLoadUtils.showToast(errorMessage);
        }
    }
}
