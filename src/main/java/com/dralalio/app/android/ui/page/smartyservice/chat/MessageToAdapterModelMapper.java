/*
 * Turns one page of messages into a new SmartYChatAdapterModel and records on ChatListLoader the
 * messageId of the page's last message.
 */
package com.dralalio.app.android.ui.page.smartyservice.chat;

import com.dralalio.app.android.ui.page.smartyservice.model.MessageListModel;
import com.dralalio.app.android.ui.page.smartyservice.model.SmartYChatAdapterModel;

import rx.functions.Func1;

class MessageToAdapterModelMapper implements Func1<MessageListModel, SmartYChatAdapterModel> {
    final ChatListLoader presenter;

    MessageToAdapterModelMapper(ChatListLoader presenter) {
        this.presenter = presenter;
    }

    @Override
    public SmartYChatAdapterModel call(MessageListModel messageListModel) {
        SmartYChatAdapterModel adapterModel = new SmartYChatAdapterModel();
        // An empty page yields an empty model and leaves lastMessageId as it was. If the last
        // message on a page has id 57, lastMessageId becomes 57.
        if (messageListModel.messageList.size() > 0) {
            adapterModel.addData(messageListModel);
            // 记录最后一条消息的id
            presenter.lastMessageId = messageListModel.messageList.get(messageListModel.messageList.size() - 1).messageId;
        }
        return adapterModel;
    }
}
