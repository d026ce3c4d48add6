/*
 * Step posted after a suggestion row is removed; executing it asks the owning listener's activity
 * for a chat reply.
 */
package com.dralalio.app.android.ui.page.smartyservice;

class RemoveSuggestStep implements ChatStep {
    final MoreSuggestRemoveListener parent;

    RemoveSuggestStep(final MoreSuggestRemoveListener parent) {
        this.parent = parent;
    }

    @Override
    public void execute() {
        parent.activity.requestChatReply();
    }
}
