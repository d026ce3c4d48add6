/*
 * Handles the JSON reply to a suit tag follow request for a CYZSFollowLay. When "data" exists and
 * the layout's context is a BaseActivity, it passes the success flag and msg to
 * FollowSuitTagRunnable on the UI thread. On success it then posts a FOLLOW_SUIT_TAG event.
 */
package com.dralalio.app.android.widget.follow;

import android.app.Activity;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.event.EventType;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import org.json.JSONObject;

class FollowSuitTagHandler extends JsonResponseHandler {

    final CYZSFollowLay lay;

    FollowSuitTagHandler(CYZSFollowLay cyzsfollowlay) {
        super();
        this.lay = cyzsfollowlay;
    }

    @Override
    public void onSuccess(JSONObject jsonobject) {
        jsonobject = jsonobject.optJSONObject("data");
        // If either check fails, the reply is dropped: nothing is dispatched and no event is
        // posted.
        if(jsonobject != null && (lay.context instanceof BaseActivity)) {
            boolean success;
            String message;
            // A missing success field reads as 0, which makes the outcome false.
            if(jsonobject.optInt("success") == 1)
                success = true;
            else
                success = false;
            message = jsonobject.optString("msg");
            ((Activity)lay.context).runOnUiThread(new FollowSuitTagRunnable(this, success, message));
            if(success)
                lay.postFollowEvent(EventType.FOLLOW_SUIT_TAG, lay.target.getId(), lay.target.isFollow());
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        CYZSFollowLay.dispatchResult(lay, false, "");
    }
}
