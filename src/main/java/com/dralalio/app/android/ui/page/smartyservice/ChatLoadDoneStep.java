/*
 * Final step of the load-more chain: after the older messages are shown, calls showLoadingImage
 * and clears the adapter model's loading flag.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import com.dralalio.app.android.ui.page.smartyservice.model.SmartYChatAdapterModel;

class ChatLoadDoneStep implements ChatStep {
    final ChatConvertLoadStep parent;
    ChatLoadDoneStep(ChatConvertLoadStep paramParent) {
        parent = paramParent;
    }
    @Override
    public void execute() {
        parent.parent.parent.parent.activity.showLoadingImage();
        ((SmartYChatAdapterModel) parent.parent.parent.parent.activity.chatDataHolder.dataModel).setLoading(false);
    }
}
