package com.dralalio.app.android.ui.page.forum.detail.view;

import android.view.View;

import com.dralalio.app.android.bean.post.PostBody;
import com.dralalio.app.android.click.SafeClickListener;
import com.dralalio.app.android.utils.UriRouter;

class LinkClickListener extends SafeClickListener {
    private final PostMajorContentView owner;
    private final PostBody body;

    LinkClickListener(PostMajorContentView owner, PostBody body) {
        this.owner = owner;
        this.body = body;
    }

    @Override
    public void onSafeClick(View view) {
        // Routes the item's own link using the view's context.
        UriRouter.routeSimple(body.link, owner.getContext(), true);
    }
}
