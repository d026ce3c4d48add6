/*
 * Failure path of the load-more chain: drops the loading row, tells the list which position went,
 * shows a load-failed toast and clears the loading flag.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import com.dralalio.app.android.ui.page.smartyservice.model.MessageListModel;
import com.dralalio.app.android.ui.page.smartyservice.model.SmartYChatAdapterModel;
import com.dralalio.app.android.utils.ImageLoadUtils;

class ChatLoadFailStep implements ChatStep {
    final ChatLoadCallback parent;
    ChatLoadFailStep(ChatLoadCallback paramParent) {
        parent = paramParent;
    }
    @Override
    public void execute() {
        parent.parent.activity.showLoadingImage();
        // The int that removeLoadingModel returns is what notifyItemRemoved receives, keeping the
        // list in step with the model.
        int ml = ((SmartYChatAdapterModel) parent.parent.activity.chatDataHolder.dataModel).removeLoadingModel();
        parent.parent.activity.notifyItemRemoved(ml);
        ImageLoadUtils.showToast("加载失败");
        ((SmartYChatAdapterModel) parent.parent.activity.chatDataHolder.dataModel).setLoading(false);
    }
}
