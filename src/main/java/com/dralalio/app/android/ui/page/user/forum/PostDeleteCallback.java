/*
 * Handles the server's answer to a post deletion confirmed in the dialog. On success it removes
 * the post at the confirmed position and posts a list refresh to the UI thread. On failure or a
 * network error it shows a toast. The dialog is dismissed on all three paths.
 */
package com.dralalio.app.android.ui.page.user.forum;

import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class PostDeleteCallback extends JsonResponseHandler {

    final PostDeleteConfirmListener parent;
    final CYZSAlertDialog dialog;

    PostDeleteCallback(PostDeleteConfirmListener parent, CYZSAlertDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject result = response.optJSONObject("data");
        // Only a data object whose success is true removes the row. For example,
        // {"data":{"success":true}} removes it, while {"data":{}} or a missing data key leaves the
        // list unchanged.
        if (result != null && result.optBoolean("success", false)) {
            // The item is removed first, then the refresh goes through runOnUiThread, so the
            // adapter's context must be an Activity.
            parent.adapter.items.remove(parent.position);
            ((Activity) parent.adapter.context).runOnUiThread(new NotifyPostChangedRunnable(this));
        }
        dialog.dismiss();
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
        dialog.dismiss();
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        super.onNetworkError(e);
        ImageLoadUtils.showResToast(R.string.exception);
        dialog.dismiss();
    }
}
