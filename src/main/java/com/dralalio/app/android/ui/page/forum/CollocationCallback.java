/*
 * Handles the JSON reply to a collect or uncollect toggle. It reduces the reply to data.success
 * and passes that to CollocationResultUpdater through chooser.runOnUiThread; network failures go
 * to CollocationNetworkErrorToast.
 */
package com.dralalio.app.android.ui.page.forum;

import org.json.JSONObject;

import com.dralalio.app.android.controller.JsonResponseHandler;

class CollocationCallback extends JsonResponseHandler {
	final CYZSForumOperatorChooser chooser;

	CollocationCallback(CYZSForumOperatorChooser chooser) {
        this.chooser = chooser;
    }
	
	@Override
    public void onSuccess(JSONObject jsonObject) {
        // With a null reply nothing is posted and loading is not hidden.
        if (jsonObject != null) {
            final JSONObject data = jsonObject.optJSONObject("data");
            // A missing data object or success flag counts as a failed toggle.
            final boolean success = data != null && data.optBoolean("success");
            this.chooser.runOnUiThread(new CollocationResultUpdater(this, success));
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        this.chooser.runOnUiThread(new CollocationNetworkErrorToast(this));
    }
}
