/*
 * Toggles the collected state of a video item on tap: it calls the holder's collocationThread,
 * flips hasCollected between 1 and 0, moves collectCount by one and shows the new count.
 */
package com.dralalio.app.android.ui.page.forum.home.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;

class VideoCollectClickListener extends DebouncedClickListener {
    final ForumVideoVH holder;
    final ForumContentListModel model;

    VideoCollectClickListener(ForumVideoVH holder, ForumContentListModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The holder call comes before the local model changes.
        this.holder.collocationThread();
        // Any value other than 1 counts as not collected, so 0 becomes 1 and a count of 7 becomes
        // 8.
        if (this.model.getHasCollected() == 1) {
            this.model.setHasCollected((byte) 0);
            this.model.setCollectCount(this.model.getCollectCount() - 1);
        } else {
            this.model.setHasCollected((byte) 1);
            this.model.setCollectCount(this.model.getCollectCount() + 1);
        }
        this.holder.collectCountTextView.setText(String.valueOf(this.model.getCollectCount()));
    }
}
