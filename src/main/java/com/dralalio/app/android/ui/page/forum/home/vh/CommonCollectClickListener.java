/*
 * Toggles the collected state of a common-card item. It calls the holder's collocationThread,
 * flips the model's flag and count locally, and then shows the new count in the holder's text
 * view.
 */
package com.dralalio.app.android.ui.page.forum.home.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;

class CommonCollectClickListener extends DebouncedClickListener {

    final ForumCommonVH holder;
    final ForumContentListModel model;

    CommonCollectClickListener(ForumCommonVH holder, ForumContentListModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        holder.collocationThread();
        // Only a flag of exactly 1 counts as collected, and any other value becomes 1 with the
        // count raised. For example, count 12 with flag 1 becomes flag 0 and count 11.
        if (model.getHasCollected() == 1) {
            model.setHasCollected((byte) 0);
            model.setCollectCount(model.getCollectCount() - 1);
        } else {
            model.setHasCollected((byte) 1);
            model.setCollectCount(model.getCollectCount() + 1);
        }

        holder.collectCountTextView.setText(String.valueOf(model.getCollectCount()));
    }
}
