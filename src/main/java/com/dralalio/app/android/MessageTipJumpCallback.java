/*
 * Receives the server reply to click stat 189, sent when the banner is tapped: success writes a
 * debug log line and failure is ignored, so a lost stat has no effect on navigation. The
 * constructor keeps the sending listener as owner.
 */
package com.dralalio.app.android;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class MessageTipJumpCallback extends JsonResponseHandler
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
        LogUtil.debug("---> 统计通过消息提醒跳去对话页面统计");
    }

    /*
     * (non-Javadoc)
     *
     * @see com.dralalio.app.android.controller.JsonResponseHandler#onFailure
     * (java.lang.Throwable, java.lang.String)
     */
    @Override
    public void onFailure(Throwable cause, String content)
    {}

    final MessageTipClickListener owner;

    MessageTipJumpCallback(MessageTipClickListener listener)
    {
        this.owner = listener;
    }

}
