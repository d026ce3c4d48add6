/*
 * Handles the reply to a collect request. Only when the server reports result 0 does it broadcast
 * a followed event for the link id; failures are ignored.
 */
package com.dralalio.app.android.ui.page.web.article.controller;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.event.EventType;

import org.json.JSONObject;

class FollowCallback extends JsonResponseHandler {
    final WebArticleController controller;
    final String linkId;

    FollowCallback(WebArticleController controller, String linkId) {
        this.controller = controller;
        this.linkId = linkId;
    }

    @Override
    public void onSuccess(JSONObject resultJSON) {
        if (resultJSON != null) {
            // A missing result field defaults to -1, so it counts as not successful.
            int result = resultJSON.optInt("result", -1);
            if (result == 0) {
                WebArticleController.postFollowEvent(EventType.FOLLOW_FORUM_CHANNEL, linkId, true);
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {

    }
}
