/*
 * Handles taps on an article's author avatar by opening the avatar's link through DeepLinkRouter,
 * with clicks debounced by the base class.
 */
package com.dralalio.app.android.ui.page.original.article.vh;

import android.view.View;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.original.article.model.ArticleContentModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

public final class AvatarClickListener extends DebouncedClickListener {
    final ArticleContentViewHolder holder;
    final ArticleContentModel model;

    AvatarClickListener(ArticleContentViewHolder holder, ArticleContentModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View view) {
        CYZSImage avatar = model.getAvatar();
        // The avatar is read at tap time, so a later setAvatar takes effect; with no avatar, null
        // is passed as the link.
        DeepLinkRouter.openUri(avatar != null ? avatar.link : null, holder.itemView.getContext(), true);
    }
}
