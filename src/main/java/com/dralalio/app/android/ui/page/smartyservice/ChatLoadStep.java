/*
 * Starts the load-more chain: inserts a loading row, shows the loading gif, then requests more
 * messages and keeps the subscription in stateSubscription.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import com.dralalio.app.android.controller.api.SmartServiceApi;
import com.dralalio.app.android.ui.page.smartyservice.model.MessageListModel;
import com.dralalio.app.android.ui.page.smartyservice.model.SmartYChatAdapterModel;

class ChatLoadStep implements ChatStep {
    final SmartYChatActivity activity;
    ChatLoadStep(SmartYChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        SmartYChatAdapterModel model = (SmartYChatAdapterModel) activity.chatDataHolder.dataModel;
        model.addLoadingModel();
        activity.notifyItemsInserted(1);
        // 显示加载中
        activity.showLoadingGif();
        // startTime lets ChatLoadCallback delay its result until timeoutMs has passed since this
        // moment.
        long startTime = System.currentTimeMillis();
        activity.stateSubscription = SmartServiceApi.readMoreMessage(MessageListModel.class).subscribe(new ChatLoadCallback(this, startTime));
    }
}
