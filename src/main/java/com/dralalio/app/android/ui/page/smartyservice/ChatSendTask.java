/*
 * First step of the send chain and holder of every message field that later steps read through
 * parent. When fromUser is false and there is a name or content, it first shows that message
 * locally as a user message and waits messageDelayMs before ChatSendStep; otherwise ChatSendStep
 * is posted with no delay.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import android.text.TextUtils;

import com.dralalio.app.android.ui.page.smartyservice.model.Message;
import com.dralalio.app.android.ui.page.smartyservice.model.MessageListModel;
import com.dralalio.app.android.ui.page.smartyservice.model.SmartYChatAdapterModel;

import java.util.ArrayList;

class ChatSendTask implements ChatStep {
    final SmartYChatActivity activity;
    final boolean fromUser;
    final String userName;
    final String content;
    final int userType;
    final int userId;
    final String extra;
    final float latitude;
    final float longitude;
    ChatSendTask(SmartYChatActivity paramActivity, boolean paramFromUser, String paramUserName, String paramContent, int paramUserType, int paramUserId, String paramExtra, float paramLatitude, float paramLongitude) {
        this.activity = paramActivity;
        this.fromUser = paramFromUser;
        this.userName = paramUserName;
        this.content = paramContent;
        this.userType = paramUserType;
        this.userId = paramUserId;
        this.extra = paramExtra;
        this.latitude = paramLatitude;
        this.longitude = paramLongitude;
    }

    @Override
    public void execute() {
        // Zero posts ChatSendStep right away, as for fromUser true or when both name and content
        // are empty.
        long delay = 0;
        // E.g. fromUser false with content "hi" and an empty name still shows the message, since
        // either field suffices.
        if (!fromUser && (!TextUtils.isEmpty(userName) || !TextUtils.isEmpty(content))) {
            delay = activity.messageDelayMs;

            // 显示用户信息
            MessageListModel mls = new MessageListModel();
            Message m = Message.UserMessage(this.userName, this.content, this.userType, this.userId);
            mls.messageList = new ArrayList<Message>();
            mls.messageList.add(m);
            SmartYChatAdapterModel chatModel = (SmartYChatAdapterModel) activity.chatDataHolder.dataModel;
            // The one-message list is appended with false as the second argument, and
            // notifyItemsInserted(1) tells the list about it.
            chatModel.addData(mls, false);
            activity.notifyItemsInserted(1);
        }
        // 显示loading信息
        activity.postCallback(new ChatSendStep(this), delay);
    }
}
