/*
 * Second step of the send chain: adds a loading row and gif, then passes the task's fields to
 * SmartServiceApi.send and subscribes ChatSendCallback, keeping the subscription in
 * messageSubscription.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import com.dralalio.app.android.controller.api.SmartServiceApi;
import com.dralalio.app.android.ui.page.smartyservice.model.SendResModel;
import com.dralalio.app.android.ui.page.smartyservice.model.SmartYChatAdapterModel;

class ChatSendStep implements ChatStep {
    final ChatSendTask parent;
    ChatSendStep(ChatSendTask paramParent) {
        parent = paramParent;
    }
    @Override
    public void execute() {
        SmartYChatAdapterModel model = (SmartYChatAdapterModel) parent.activity.chatDataHolder.dataModel;
        // The loading row goes in before the request so that both the success and failure steps
        // have a row to remove.
        model.addLoadingModel();
        parent.activity.notifyItemsInserted(1);
        // 显示加载中
        parent.activity.showLoadingGif();
        long startTime = System.currentTimeMillis();
        // fromUser is sent as 1 for true and 0 for false.
        parent.activity.messageSubscription = SmartServiceApi.send(parent.userName, parent.fromUser ? 1 : 0, parent.content, parent.userType, parent.userId, parent.extra, parent.latitude, parent.longitude, SendResModel.class).subscribe(new ChatSendCallback(this, startTime));
    }
}
