/*
 * Receives the server reply to stat 188, which show() records each time it puts up a banner:
 * success writes a debug log line, failure is ignored, and the floater that sent the stat is kept
 * as owner.
 */
package com.dralalio.app.android;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class MessageTipStatCallback extends JsonResponseHandler
{

    /*
         * (non-Javadoc)
         *
         * @see
         * com.dralalio.app.android.controller.JsonResponseHandler#onSuccess
         * (org.json.JSONObject)
         */
    @Override
    public void onSuccess(JSONObject response)
    {
        LogUtil.debug("---> 统计消息提醒出现次数统计");

    }

    /*
     * (non-Javadoc)
     *
     * @see com.dralalio.app.android.controller.JsonResponseHandler#onFailure
     * (java.lang.Throwable, java.lang.String)
     */
    @Override
    public void onFailure(Throwable cause, String content)
    {
    }

    final AppMessageFloater owner;

    MessageTipStatCallback(AppMessageFloater appMessageFloater)
    {
        this.owner = appMessageFloater;
    }
}
