/*
 * Last step of the send chain: calls showLoadingImage, shows the camera tip when the reply asks
 * for it, and clears the adapter model's loading flag.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import com.dralalio.app.android.ui.page.smartyservice.model.SmartYChatAdapterModel;

class ChatFinishStep implements ChatStep {
    final ChatConvertStep parent;
    ChatFinishStep(ChatConvertStep paramParent) {
        parent = paramParent;
    }
    @Override
    public void execute() {
        // 移除loading信息
        parent.parent.parent.parent.parent.activity.showLoadingImage();
        // 是否拍照
        if (parent.parent.model.action == 1) {
            // parent.parent.model is the SendResModel held by ChatSendSuccessStep.
            parent.parent.parent.parent.parent.activity.showCameraTip();
        }
        SmartYChatAdapterModel chatModel = (SmartYChatAdapterModel) parent.parent.parent.parent.parent.activity.chatDataHolder.dataModel;
        chatModel.setLoading(false);
    }
}
