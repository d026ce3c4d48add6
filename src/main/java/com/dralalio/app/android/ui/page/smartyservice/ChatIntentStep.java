/*
 * Chat step that, when executed, feeds the activity's current intent back into its handleIntent
 * method.
 */
package com.dralalio.app.android.ui.page.smartyservice;

class ChatIntentStep implements ChatStep {
    final SmartYChatActivity activity;

    ChatIntentStep(final SmartYChatActivity parent) {
        activity = parent;
    }

    @Override
    public void execute() {
        activity.handleIntent(activity.getIntent());
    }
}
