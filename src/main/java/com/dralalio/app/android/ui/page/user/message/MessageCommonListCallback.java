/*
 * Adapts the data layer's ResultCallback to MessageCommonListActivity, forwarding each result with
 * the autoLoad flag fixed when the callback was built.
 */
package com.dralalio.app.android.ui.page.user.message;

import com.dralalio.app.android.bean.MessageCenter;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;

/**
 * Hands a page of the notices of one message type to the screen.
 */
class MessageCommonListCallback implements ResultCallback<MessageCenter> {
    final MessageCommonListActivity activity;
    /**
     * Fixed per instance, so each request needs its own callback to carry a different value.
     */
    final boolean autoLoad;

    MessageCommonListCallback(MessageCommonListActivity activity, boolean autoLoad) {
        this.activity = activity;
        this.autoLoad = autoLoad;
    }

    @Override
    public void onResult(DataMessage<MessageCenter> message) {
        activity.onMessagesLoaded(message, autoLoad);
    }
}
