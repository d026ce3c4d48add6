/*
 * Turns a message-list response into a Message for the activity's handler, using pageIndex as the
 * message code on success and code 2 on any failure. Parsing runs here, while list merging happens
 * in MessageHandler on the handler's thread.
 */
package com.dralalio.app.android.ui.page.chat.detail;

import android.accounts.NetworkErrorException;
import android.os.Message;

import com.dralalio.app.android.bean.CYZSChat;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.List;

import org.json.JSONObject;

class MessageListCallback extends JsonResponseHandler{
    MessageBoardActivity boardActivity;
    int pageIndex;

    MessageListCallback(MessageBoardActivity boardActivity,int pageIndex){
        this.boardActivity = boardActivity;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        // Without a data object the message carries no list, so the handler still dismisses the
        // loading for this request.
        if (null != data) {
            List<CYZSChat> entities = CYZSChat.parseToObject(data);
            //原始数据抛出去
            boardActivity.chatDataManager.markShowTimes(entities, true, true);
            Message message = Message.obtain();
            // pageIndex doubles as the message code: 1 and 3 lead to list merging, 2 would be read
            // as an error, and other values only end the loading.
            message.what = pageIndex;
            message.obj = entities;
            boardActivity.handler.sendMessage(message);
        } else {
            Message message = Message.obtain();
            message.what = pageIndex;
            boardActivity.handler.sendMessage(message);
        }

    }

    @Override
    public void onFailure(Throwable e, String responseString) {
        Message message = Message.obtain();
        message.what = 2;
        // This may be null; MessageHandler then falls back to the generic network error text.
        message.obj = e.getMessage();
        boardActivity.handler.sendMessage(message);
    }

    @Override
    public void onNetworkError(NetworkErrorException error) {
        Message message = Message.obtain();
        message.what = 2;
        boardActivity.handler.sendMessage(message);
    }
}
