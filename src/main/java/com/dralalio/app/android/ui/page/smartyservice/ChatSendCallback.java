/*
 * Observer for the send request; it logs failures and posts ChatSendFailStep, or posts
 * ChatSendSuccessStep with the reply, each delayed by whatever remains of timeoutMs since the
 * request started.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import com.dralalio.app.android.ui.page.smartyservice.model.SendResModel;
import com.dralalio.app.android.utils.LogUtil;

class ChatSendCallback implements rx.Observer<SendResModel> {
    final ChatSendStep parent;
    final long startTime;
    ChatSendCallback(ChatSendStep paramParent, long paramStartTime) {
        parent = paramParent;
        startTime = paramStartTime;
    }
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable onFailure) {
        LogUtil.debug("smartychat" + onFailure);
        // parent.parent is the ChatSendTask holding the activity; e.g. timeoutMs 3000 and a
        // failure after 2200 ms gives an 800 ms delay.
        parent.parent.activity.postCallback(new ChatSendFailStep(this), (parent.parent.activity.timeoutMs - (System.currentTimeMillis()-startTime)));
    }

    @Override
    public void onNext(SendResModel sendResModel) {
        parent.parent.activity.postCallback(new ChatSendSuccessStep(this, sendResModel), (parent.parent.activity.timeoutMs - (System.currentTimeMillis()-startTime)));
    }
}
