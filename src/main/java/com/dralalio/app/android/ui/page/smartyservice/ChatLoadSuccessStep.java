/*
 * Success path of the load-more chain: removes the loading row and, after tipDelayMs, runs
 * ChatConvertLoadStep to convert and show the fetched messages.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import com.dralalio.app.android.ui.page.smartyservice.model.MessageListModel;
import com.dralalio.app.android.ui.page.smartyservice.model.SmartYChatAdapterModel;

class ChatLoadSuccessStep implements ChatStep {
    final ChatLoadCallback parent;
    final MessageListModel model;
    ChatLoadSuccessStep(ChatLoadCallback paramParent, MessageListModel paramModel) {
        parent = paramParent;
        model = paramModel;
    }
    @Override
    public void execute() {
        int mls = ((SmartYChatAdapterModel) parent.parent.activity.chatDataHolder.dataModel).removeLoadingModel();
        parent.parent.activity.notifyItemRemoved(mls);
        // model stays on this step and is read by ChatConvertLoadStep through its parent field.
        parent.parent.activity.postCallback(new ChatConvertLoadStep(this), parent.parent.activity.tipDelayMs);
    }
}
