/*
 * Success path of the send chain: removes the loading row, notifies the removed position, then
 * waits tipDelayMs before ChatConvertStep shows the reply.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import com.dralalio.app.android.ui.page.smartyservice.model.MessageListModel;
import com.dralalio.app.android.ui.page.smartyservice.model.SendResModel;
import com.dralalio.app.android.ui.page.smartyservice.model.SmartYChatAdapterModel;

class ChatSendSuccessStep implements ChatStep {
    final ChatSendCallback parent;
    final SendResModel model;
    ChatSendSuccessStep(ChatSendCallback paramParent, SendResModel paramModel) {
        parent = paramParent;
        model = paramModel;
    }
    @Override
    public void execute() {
        int mls = ((SmartYChatAdapterModel) parent.parent.parent.activity.chatDataHolder.dataModel).removeLoadingModel();
        parent.parent.parent.activity.notifyItemRemoved(mls);
        // The reply in model is read later by ChatConvertStep and ChatFinishStep through their
        // parent links.
        parent.parent.parent.activity.postCallback(new ChatConvertStep(this), parent.parent.parent.activity.tipDelayMs);
    }
}
