/*
 * Handles the JSON reply to a fashion follow request for a CYZSNewFollowLay. It reads the success
 * code and msg from "data" and hands them to NewFollowFashionRunnable on the UI thread. On success
 * it posts a FOLLOW_FASHION event with the target's id and follow state.
 */
package com.dralalio.app.android.widget.follow;

import android.app.Activity;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.event.EventType;

import org.json.JSONObject;

class NewFollowFashionHandler extends JsonResponseHandler {

    final CYZSNewFollowLay lay;

    NewFollowFashionHandler(CYZSNewFollowLay cyznewfollowlay) {
        super();
        this.lay = cyznewfollowlay;
    }

    @Override
    public void onSuccess(JSONObject jsonobject) {
        // When "data" is missing or not an object, optJSONObject returns null and the reply is
        // ignored.
        jsonobject = jsonobject.optJSONObject("data");
        if(jsonobject != null) {
            boolean success;
            String message;
            // Only an explicit 1 counts as success; a missing field reads as 0.
            if(jsonobject.optInt("success") == 1)
                success = true;
            else
                success = false;
            message = jsonobject.optString("msg");
            ((Activity)lay.context).runOnUiThread(new NewFollowFashionRunnable(this, success, message));
            if(success)
                lay.postFollowEvent(EventType.FOLLOW_FASHION, lay.target.getId(), lay.target.isFollow());
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        CYZSNewFollowLay.dispatchResult(lay, false, "");
    }
}
