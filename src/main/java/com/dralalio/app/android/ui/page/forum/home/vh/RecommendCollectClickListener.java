/*
 * Toggles collection for a recommend-card item. It calls the holder's collocationThread, flips the
 * model's hasCollected flag and count locally, and writes the count into the holder's count view.
 */
package com.dralalio.app.android.ui.page.forum.home.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;

class RecommendCollectClickListener extends DebouncedClickListener {

    final ForumRecommendVH holder;
    final ForumContentListModel model;

    RecommendCollectClickListener(ForumRecommendVH holder, ForumContentListModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        holder.collocationThread();
        // A flag of 1 turns into 0 with the count lowered by one, and any other value turns into 1
        // with the count raised. For example, flag 0 with count 4 becomes flag 1 with count 5.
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
