/*
 * Third stage of the load-more chain, run once the loading row is gone: converts the fetched
 * MessageListModel into adapter rows and hands them to the activity along with ChatLoadDoneStep as
 * the follow-up.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import com.dralalio.app.android.ui.page.smartyservice.model.MessageListModel;
import com.dralalio.app.android.ui.page.smartyservice.model.SmartYChatAdapterModel;

import java.util.List;

class ChatConvertLoadStep implements ChatStep {
    final ChatLoadSuccessStep parent;
    ChatConvertLoadStep(ChatLoadSuccessStep paramParent) {
        parent = paramParent;
    }
    @Override
    public void execute() {
        // Three hops reach the activity: ChatLoadSuccessStep, then ChatLoadCallback, then
        // ChatLoadStep.
        SmartYChatAdapterModel model = (SmartYChatAdapterModel) parent.parent.parent.activity.chatDataHolder.dataModel;
        List<SmartYChatAdapterModel.BaseModel> ml = model.convert(parent.model, null);
        parent.parent.parent.activity.showNextMessage(ml, new ChatLoadDoneStep(this));
    }
}
