/*
 * Handles the JSON reply to a user follow request for a CYZSFollowLay. It takes the boolean
 * "result" from "data" and passes it to FollowUserRunnable on the UI thread. When that result is
 * true, it posts a FOLLOW_USER event.
 */
package com.dralalio.app.android.widget.follow;

import android.app.Activity;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.event.EventType;

import org.json.JSONObject;

class FollowUserHandler extends JsonResponseHandler {

    final CYZSFollowLay lay;

    FollowUserHandler(CYZSFollowLay cyzsfollowlay) {
        super();
        this.lay = cyzsfollowlay;
    }

    @Override
    public void onSuccess(JSONObject jsonobject) {
        jsonobject = jsonobject.optJSONObject("data");
        if(jsonobject != null) {
            // A missing result field reads as false, so neither success nor the event follows.
            boolean flag = jsonobject.optBoolean("result");
            ((Activity)lay.context).runOnUiThread(new FollowUserRunnable(this, flag));
            if(flag)
                lay.postFollowEvent(EventType.FOLLOW_USER, lay.target.getId(), lay.target.isFollow());
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        CYZSFollowLay.dispatchResult(lay, false, "");
    }
}
