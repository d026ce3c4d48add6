/*
 * Opens the post detail screen for the thread captured at construction when a forum home thread
 * item is tapped.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.forumhome.ForumHomeThread;
import com.dralalio.app.android.ui.page.forum.detail.ForumPostDetailActivity;

class ThreadClickListener implements View.OnClickListener {
    final ForumHomeThreadItem item;
    final ForumHomeThread thread;

    ThreadClickListener(ForumHomeThreadItem item, ForumHomeThread thread) {
        this.item = item;
        this.thread = thread;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the analytics agent first.
        VdsAgent.onClick(this, v);

        // Uses the thread bound at construction, not whatever the item shows at click time.
        ForumPostDetailActivity.start(this.item.getContext(), this.thread.threadId, "");
    }
}
