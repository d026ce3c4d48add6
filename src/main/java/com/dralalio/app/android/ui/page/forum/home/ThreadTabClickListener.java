/*
 * Passes a thread's tab name to the item's TabSelectCallback on a debounced tap.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ThreadTabClickListener extends DebouncedClickListener {
    final ForumHomeThreadItem item;

    ThreadTabClickListener(ForumHomeThreadItem item) {
        this.item = item;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Skips the call when the tab name is null or empty or no callback is set; the thread is
        // read at click time.
        if (!TextUtils.isEmpty(this.item.thread.tabName) && this.item.listener != null) {
            this.item.listener.onTabSelected(this.item.thread.tabName);
        }
    }
}
