/*
 * Chat step that, when executed, calls the activity's showNextMessage with the stored message list
 * and follow-up step; the raw List type leaves element types unchecked.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import java.util.List;

class ShowNextMessageStep implements ChatStep {

    final SmartYChatActivity activity;
    final List list;
    final ChatStep next;

    ShowNextMessageStep(final SmartYChatActivity parent, final List messages, final ChatStep cb) {
        activity = parent;
        list = messages;
        next = cb;
    }

    @Override
    public void execute() {
        activity.showNextMessage(list, next);
    }

}
