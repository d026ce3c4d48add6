/*
 * On a debounced click, opens the avatar link of the blogger content model through DeepLinkRouter,
 * using the view holder's context.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder;

import android.view.View;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.blogger.model.BloggerContentModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

public final class LegacyAvatarClickListener extends DebouncedClickListener {
    @Override
    public void onDebouncedClick(View v) {
        CYZSImage avatar = this.model.getAvatar();
        // When the model has no avatar, the link is null and is passed to openUri as is.
        String link = avatar != null?avatar.link:null;
        DeepLinkRouter.openUri(link, this.holder.mContext, true);
    }

    LegacyAvatarClickListener(BloggerDynamicVH holder, BloggerContentModel model) {
        this.holder = holder;
        this.model = model;
    }

    final BloggerDynamicVH holder;
    final BloggerContentModel model;
}
