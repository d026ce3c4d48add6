/*
 * Converts the server's SendResModel reply into adapter rows and passes them to showNextMessage
 * with ChatFinishStep as the follow-up, which closes out the send chain.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import com.dralalio.app.android.ui.page.smartyservice.model.MessageListModel;
import com.dralalio.app.android.ui.page.smartyservice.model.SmartYChatAdapterModel;

import java.util.List;

class ChatConvertStep implements ChatStep {
    final ChatSendSuccessStep parent;
    ChatConvertStep(ChatSendSuccessStep paramParent) {
        parent = paramParent;
    }
    @Override
    public void execute() {
        // 处理服务端发过来的信息
        SmartYChatAdapterModel chatModel = (SmartYChatAdapterModel) parent.parent.parent.parent.activity.chatDataHolder.dataModel;
        // convert takes the reply alone here, while the load path passes a second, null argument.
        List<SmartYChatAdapterModel.BaseModel> ml = chatModel.convert(parent.model);
        // 显示消息列表
        parent.parent.parent.parent.activity.showNextMessage(ml, new ChatFinishStep(this));
    }
}
