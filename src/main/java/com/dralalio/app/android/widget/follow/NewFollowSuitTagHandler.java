/*
 * Handles the JSON reply to a suit tag follow request for a CYZSNewFollowLay. When "data" exists
 * and the context is a BaseActivity, it passes the success flag and msg to
 * NewFollowSuitTagRunnable on the UI thread. On success it posts a FOLLOW_SUIT_TAG event.
 */
package com.dralalio.app.android.widget.follow;

import android.app.Activity;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.event.EventType;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import org.json.JSONObject;

class NewFollowSuitTagHandler extends JsonResponseHandler {

    final CYZSNewFollowLay lay;

    NewFollowSuitTagHandler(CYZSNewFollowLay cyznewfollowlay) {
        super();
        this.lay = cyznewfollowlay;
    }

    @Override
    public void onSuccess(JSONObject jsonobject) {
        jsonobject = jsonobject.optJSONObject("data");
        // If either check fails, the whole reply is dropped with no dispatch and no event.
        if(jsonobject != null && (lay.context instanceof BaseActivity)) {
            boolean success;
            String message;
            // optInt returns 0 when success is missing, so only 1 yields true.
            if(jsonobject.optInt("success") == 1)
                success = true;
            else
                success = false;
            message = jsonobject.optString("msg");
            ((Activity)lay.context).runOnUiThread(new NewFollowSuitTagRunnable(this, success, message));
            if(success)
                lay.postFollowEvent(EventType.FOLLOW_SUIT_TAG, lay.target.getId(), lay.target.isFollow());
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        CYZSNewFollowLay.dispatchResult(lay, false, "");
    }
}
