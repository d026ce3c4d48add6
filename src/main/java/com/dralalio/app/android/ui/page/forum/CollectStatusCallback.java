/*
 * Handles the JSON reply to a collected-status query for the chooser's forum. It reduces the reply
 * to one boolean and hands the view work to CollectStateUpdater through chooser.runOnUiThread;
 * network failures go to CollectNetworkErrorToast.
 */
package com.dralalio.app.android.ui.page.forum;

import org.json.JSONObject;

import com.dralalio.app.android.controller.JsonResponseHandler;

class CollectStatusCallback extends JsonResponseHandler {
    final CYZSForumOperatorChooser chooser;

    CollectStatusCallback(CYZSForumOperatorChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onSuccess(JSONObject object) {
        // A null reply posts nothing, so hideLoading is not reached on this path.
        if (object != null) {
            final JSONObject data = object.optJSONObject("data");
            // Only the exact value 1 counts as collected: a missing data object, a missing key
            // (read as 0) or a value of 2 all give false.
            final boolean isCollection = data != null && data.optInt("isCollected") == 1;
            chooser.runOnUiThread(new CollectStateUpdater(this, isCollection));
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        chooser.runOnUiThread(new CollectNetworkErrorToast(this));
    }
}
