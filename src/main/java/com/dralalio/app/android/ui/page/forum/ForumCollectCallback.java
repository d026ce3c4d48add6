/*
 * Handles the collect-state query. A response whose data.isCollected equals 1 counts as collected,
 * and anything else as not. The result goes to the chooser's UI thread. A failure posts the error
 * updater instead.
 */
package com.dralalio.app.android.ui.page.forum;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class ForumCollectCallback extends JsonResponseHandler {

    final CYZSForumOperatorChooser chooser;

    ForumCollectCallback(CYZSForumOperatorChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onSuccess(JSONObject response) {
        if(response != null){
            JSONObject data = response.optJSONObject("data");
            final boolean isCollected = data != null && data.optInt("isCollected")==1;
            chooser.runOnUiThread(new ForumCollectStateUpdater(this, isCollected));
        }
    }

    @Override
    public void onFailure(Throwable e, String errorCode) {
        chooser.runOnUiThread(new ForumCollectErrorUpdater(this));
    }

}
