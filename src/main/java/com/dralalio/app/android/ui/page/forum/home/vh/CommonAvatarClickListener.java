/*
 * Opens the avatar link of a common-card content model through DeepLinkRouter when
 * onDebouncedClick runs. It uses the context held by the owning ForumCommonVH.
 */
package com.dralalio.app.android.ui.page.forum.home.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

class CommonAvatarClickListener extends DebouncedClickListener{

    final ForumCommonVH holder;
    final ForumContentListModel model;

    /**
     * Holder and model are fixed when the listener is built, so a tap always follows the item the
     * listener was created for.
     */
    CommonAvatarClickListener(ForumCommonVH holder, ForumContentListModel model) {

        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(model.getAvatarLink(), holder.mContext, true);
    }
}
