/*
 * Handles the reply to a cancel-collect request. Only when the server reports result 0 does it
 * broadcast an event marking the link id as not followed; failures are ignored.
 */
package com.dralalio.app.android.ui.page.web.article.controller;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.event.EventType;

import org.json.JSONObject;

class UnfollowCallback extends JsonResponseHandler {
    final WebArticleController controller;
    final String linkId;

    UnfollowCallback(WebArticleController controller, String linkId) {
        this.controller = controller;
        this.linkId = linkId;
    }

    @Override
    public void onSuccess(JSONObject resultJSON) {
        if (resultJSON != null) {
            // A missing result field becomes -1, which is treated as failure, so no event is sent.
            int result = resultJSON.optInt("result", -1);
            if (result == 0) {
                WebArticleController.postFollowEvent(EventType.FOLLOW_FORUM_CHANNEL, linkId, false);
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {

    }
}
