/*
 * Opens a link body item's link through the deep-link router when its row is tapped. It uses the
 * owner view's context and passes true as the router's third argument.
 */
package com.dralalio.app.android.ui.page.forum.detail.view;

import android.view.View;

import com.dralalio.app.android.bean.post.PostBody;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class LinkClickListener extends DebouncedClickListener {
    private final PostMajorContentView owner;
    private final PostBody body;

    LinkClickListener(PostMajorContentView owner, PostBody body) {
        this.owner = owner;
        this.body = body;
    }

    @Override
    public void onDebouncedClick(View view) {
        DeepLinkRouter.openUri(body.link, owner.getContext(), true);
    }
}
