/*
 * Debounced click handler for the avatar on a forum video item; it opens the model's avatar link
 * through DeepLinkRouter with the holder's context.
 */
package com.dralalio.app.android.ui.page.forum.home.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

class VideoAvatarClickListener extends DebouncedClickListener {
    final ForumVideoVH holder;
    final ForumContentListModel model;

    VideoAvatarClickListener(ForumVideoVH holder, ForumContentListModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The model is fixed when the listener is built, so the link comes from the item that was
        // bound then.
        DeepLinkRouter.openUri(this.model.getAvatarLink(), this.holder.mContext, true);
    }
}
