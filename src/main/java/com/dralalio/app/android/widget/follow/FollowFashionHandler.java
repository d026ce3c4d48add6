/*
 * Handles the JSON reply to a fashion follow request for a CYZSFollowLay. It reads the success
 * code and message from the "data" object and hands them to FollowFashionRunnable on the UI
 * thread. On success it posts a FOLLOW_FASHION event with the target's id and follow state.
 */
package com.dralalio.app.android.widget.follow;

import android.app.Activity;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.event.EventType;

import org.json.JSONObject;

class FollowFashionHandler extends JsonResponseHandler {

    final CYZSFollowLay lay;

    FollowFashionHandler(CYZSFollowLay cyzsfollowlay) {
        super();
        this.lay = cyzsfollowlay;
    }

    @Override
    public void onSuccess(JSONObject jsonobject) {
        // optJSONObject yields null when "data" is missing or not an object, and then neither a
        // result nor an event is delivered.
        jsonobject = jsonobject.optJSONObject("data");
        if(jsonobject != null) {
            boolean success;
            String message;
            // optInt gives 0 for a missing field, so only an explicit 1 counts as success.
            if(jsonobject.optInt("success") == 1)
                success = true;
            else
                success = false;
            message = jsonobject.optString("msg");
            ((Activity)lay.context).runOnUiThread(new FollowFashionRunnable(this, success, message));
            if(success)
                lay.postFollowEvent(EventType.FOLLOW_FASHION, lay.target.getId(), lay.target.isFollow());
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        CYZSFollowLay.dispatchResult(lay, false, "");
    }
}
