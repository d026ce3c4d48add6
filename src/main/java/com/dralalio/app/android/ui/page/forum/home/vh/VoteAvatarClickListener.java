/*
 * Debounced click handler for the avatar on a forum vote item; it opens the model's avatar link
 * through DeepLinkRouter with the holder's context.
 */
package com.dralalio.app.android.ui.page.forum.home.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

class VoteAvatarClickListener extends DebouncedClickListener {
    final ForumVoteVH holder;
    final ForumContentListModel model;

    VoteAvatarClickListener(ForumVoteVH holder, ForumContentListModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The model is fixed when the listener is built, so the link comes from the item bound at
        // that time.
        DeepLinkRouter.openUri(this.model.getAvatarLink(), this.holder.mContext, true);
    }
}
