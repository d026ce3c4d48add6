/*
 * Handles the reply to a collect toggle. The toggle counts as a success only when data exists and
 * its success flag is true. The result is posted to the chooser's UI thread; on failure, the error
 * updater is posted instead.
 */
package com.dralalio.app.android.ui.page.forum;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class ForumCollectToggleCallback extends JsonResponseHandler {

    final CYZSForumOperatorChooser chooser;

    ForumCollectToggleCallback(CYZSForumOperatorChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onSuccess(JSONObject response) {
        if(response!=null){
            final boolean success = response.optJSONObject("data") != null && response.optJSONObject("data").optBoolean("success");
            chooser.runOnUiThread(new ForumCollectToggleUpdater(this, success));
        }
    }

    @Override
    public void onFailure(Throwable e, String errorCode) {
        chooser.runOnUiThread(new ForumCollectToggleErrorUpdater(this));
    }

}
