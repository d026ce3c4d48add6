/*
 * Does the same forwarding as MessageCommonListCallback, but to MessageCenterListActivity: each
 * DataMessage goes to onMessagesLoaded with the stored autoLoad flag.
 */
package com.dralalio.app.android.ui.page.user.message;

import com.dralalio.app.android.bean.MessageCenter;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;

/**
 * Hands a page of the message centre's notices to the screen.
 */
class MessageListCallback implements ResultCallback<MessageCenter> {
    final MessageCenterListActivity activity;
    final boolean autoLoad;

    MessageListCallback(MessageCenterListActivity activity, boolean autoLoad) {
        this.activity = activity;
        this.autoLoad = autoLoad;
    }

    @Override
    public void onResult(DataMessage<MessageCenter> message) {
        // Whatever DataMessage arrives is passed on without checks.
        activity.onMessagesLoaded(message, autoLoad);
    }
}
