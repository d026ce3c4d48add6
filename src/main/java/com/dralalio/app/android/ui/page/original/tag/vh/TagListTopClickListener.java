/*
 * Handles clicks on the tag header: after the debounce it opens the model's tag link through
 * DeepLinkRouter with the view holder's context.
 */
package com.dralalio.app.android.ui.page.original.tag.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.blogger.model.BloggerContentModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

public final class TagListTopClickListener extends DebouncedClickListener {
    final TagListTopVH viewHolder;
    final BloggerContentModel model;

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(this.model.getTagLink(), this.viewHolder.mContext, true);
    }

    /**
     * Keeps the model bound at that moment, so a click opens the link of that item.
     */
    TagListTopClickListener(TagListTopVH viewHolder, BloggerContentModel model) {
        this.viewHolder = viewHolder;
        this.model = model;
    }
}
