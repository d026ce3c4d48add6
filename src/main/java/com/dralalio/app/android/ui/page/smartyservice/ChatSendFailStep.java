/*
 * Failure path of the send chain: calls showLoadingImage, removes the loading row and notifies its
 * position, shows a send-failed toast and clears the loading flag.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import com.dralalio.app.android.ui.page.smartyservice.model.MessageListModel;
import com.dralalio.app.android.ui.page.smartyservice.model.SmartYChatAdapterModel;
import com.dralalio.app.android.utils.ImageLoadUtils;

class ChatSendFailStep implements ChatStep {
    final ChatSendCallback parent;
    ChatSendFailStep(ChatSendCallback paramParent) {
        parent = paramParent;
    }
    @Override
    public void execute() {
        parent.parent.parent.activity.showLoadingImage();
        // Three hops reach the activity: ChatSendCallback, ChatSendStep, ChatSendTask.
        int mls = ((SmartYChatAdapterModel) parent.parent.parent.activity.chatDataHolder.dataModel).removeLoadingModel();
        parent.parent.parent.activity.notifyItemRemoved(mls);
        ImageLoadUtils.showToast("发送消息失败");
        ((SmartYChatAdapterModel) parent.parent.parent.activity.chatDataHolder.dataModel).setLoading(false);
    }
}
