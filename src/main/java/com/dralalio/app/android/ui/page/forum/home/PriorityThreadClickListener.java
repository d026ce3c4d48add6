/*
 * Opens the post detail screen for the priority thread item's current thread when tapped.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.ui.page.forum.detail.ForumPostDetailActivity;

class PriorityThreadClickListener implements View.OnClickListener {
    final ForumHomePriorityThreadItem item;

    PriorityThreadClickListener(ForumHomePriorityThreadItem item) {
        this.item = item;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the analytics agent before handling it.
        VdsAgent.onClick(this, v);

        // Reads the thread at click time; with no thread bound the tap does nothing.
        if (this.item.thread != null) {
            ForumPostDetailActivity.start(this.item.getContext(), this.item.thread.threadId, "");
        }
    }
}
