/*
 * Observer for the load-more request; it posts ChatLoadSuccessStep or ChatLoadFailStep through the
 * activity, delayed by whatever remains of timeoutMs since startTime.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import com.dralalio.app.android.ui.page.smartyservice.model.MessageListModel;

class ChatLoadCallback implements rx.Observer<MessageListModel> {
    final ChatLoadStep parent;
    final long startTime;
    ChatLoadCallback(ChatLoadStep paramParent, long paramStartTime) {
        parent = paramParent;
        startTime = paramStartTime;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Delay is timeoutMs minus elapsed time; with timeoutMs 2000 and a 500 ms reply, the step
        // is posted 1500 ms out.
        parent.activity.postCallback(new ChatLoadFailStep(this), (parent.activity.timeoutMs - (System.currentTimeMillis()-startTime)));
    }

    @Override
    public void onNext(MessageListModel messageListModel) {
        parent.activity.postCallback(new ChatLoadSuccessStep(this, messageListModel), (parent.activity.timeoutMs - (System.currentTimeMillis()-startTime)));
    }
}
