/*
 * Scrolls the chat list to its last item; with 10 items it scrolls to position 9.
 */
package com.dralalio.app.android.ui.page.smartyservice;

class ChatScrollRunnable implements Runnable {
    final SmartYChatActivity activity;
    ChatScrollRunnable(SmartYChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.chatListView.getLayoutManager().scrollToPosition(activity.chatAdapter.getItemCount() - 1);
    }
}
