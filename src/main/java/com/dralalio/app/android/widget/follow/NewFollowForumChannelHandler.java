/*
 * Handles the JSON reply to a forum channel follow request for a CYZSNewFollowLay, deriving a
 * success flag and message from "data". It posts the FOLLOW_FORUM_CHANNEL event first. The UI
 * hand-off through NewFollowForumChannelRunnable happens only when the layout's context is an
 * Activity.
 */
package com.dralalio.app.android.widget.follow;

import android.app.Activity;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.event.EventType;

import org.json.JSONObject;

class NewFollowForumChannelHandler extends JsonResponseHandler {

    final CYZSNewFollowLay lay;

    NewFollowForumChannelHandler(CYZSNewFollowLay cyznewfollowlay) {
        super();
        this.lay = cyznewfollowlay;
    }

    @Override
    public void onSuccess(JSONObject jsonobject) {
        jsonobject = jsonobject.optJSONObject("data");
        if(jsonobject != null) {
            boolean success;
            String message;
            // A missing success field reads as 0, so the outcome is false.
            if(jsonobject.optInt("success") == 1)
                success = true;
            else
                success = false;
            // optString yields an empty string when msg is absent.
            message = jsonobject.optString("msg");
            // posts the toggled follow state only when the request succeeded
            if(success)
                lay.postFollowEvent(EventType.FOLLOW_FORUM_CHANNEL, lay.target.getId(), lay.target.isFollow());
            // For a non-Activity context the event may still be posted, yet dispatchResult is
            // never reached.
            if(lay.context instanceof Activity)
                ((Activity)lay.context).runOnUiThread(new NewFollowForumChannelRunnable(this, success, message));
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        CYZSNewFollowLay.dispatchResult(lay, false, "");
    }
}
