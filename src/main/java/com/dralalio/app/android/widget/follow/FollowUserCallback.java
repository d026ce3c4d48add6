/*
 * Handles the JSON reply to a user follow request for a CYZSFollowLay. It reads a boolean "result"
 * from "data" instead of a numeric code and forwards it through FollowUserCallbackRunnable on the
 * UI thread. When the result is true, it posts FOLLOW_USER.
 */
package com.dralalio.app.android.widget.follow;

import android.app.Activity;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.event.EventType;

import org.json.JSONObject;

class FollowUserCallback extends JsonResponseHandler {

    final CYZSFollowLay lay;

    FollowUserCallback(CYZSFollowLay cyzsfollowlay) {
        super();
        this.lay = cyzsfollowlay;
    }

    @Override
    public void onSuccess(JSONObject jsonobject) {
        jsonobject = jsonobject.optJSONObject("data");
        if(jsonobject != null) {
            // optBoolean gives false when result is missing, which counts as a failed follow.
            boolean flag = jsonobject.optBoolean("result");
            ((Activity)lay.context).runOnUiThread(new FollowUserCallbackRunnable(this, flag));
            if(flag)
                lay.postFollowEvent(EventType.FOLLOW_USER, lay.target.getId(), lay.target.isFollow());
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        CYZSFollowLay.dispatchResult(lay, false, "");
    }
}
