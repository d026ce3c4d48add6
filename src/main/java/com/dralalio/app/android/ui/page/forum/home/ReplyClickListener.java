/*
 * Opens the post detail screen for the thread id fixed when the listener was built, using the
 * reply item's context.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.ui.page.forum.detail.ForumPostDetailActivity;

class ReplyClickListener implements View.OnClickListener {
    final ForumHomeReplyItem item;
    final String threadId;

    ReplyClickListener(ForumHomeReplyItem item, String threadId) {
        this.item = item;
        this.threadId = threadId;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the analytics agent first.
        VdsAgent.onClick(this, v);

        // The id is captured at construction, so pointing the item at another thread needs a new
        // listener.
        ForumPostDetailActivity.start(this.item.getContext(), this.threadId, "");
    }
}
