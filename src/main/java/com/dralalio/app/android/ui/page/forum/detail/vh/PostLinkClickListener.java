/*
 * Opens the post body's link as a deep link when the link item is tapped. The body is captured at
 * construction, and the debounced base class filters repeat taps.
 */
package com.dralalio.app.android.ui.page.forum.detail.vh;

import android.view.View;

import com.dralalio.app.android.bean.post.PostBody;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class PostLinkClickListener extends DebouncedClickListener {

    final PostLinkVH holder;
    final PostBody body;

    PostLinkClickListener(PostLinkVH holder, PostBody body) {
        this.holder = holder;
        this.body = body;
    }

    @Override
    public void onDebouncedClick(View view) {
        DeepLinkRouter.openUri(body.link, holder.mContext, true);
    }
}
