/*
 * Opens a tag's link through DeepLinkRouter when its view is tapped; each tag view gets its own
 * listener holding that tag.
 */
package com.dralalio.app.android.ui.page.original.article.vh;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.ui.page.blogger.model.BloggerTagModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

final class TagClickListener implements View.OnClickListener {
    final ArticleContentViewHolder holder;
    final BloggerTagModel tagModel;

    TagClickListener(ArticleContentViewHolder holder, BloggerTagModel tagModel) {
        this.holder = holder;
        this.tagModel = tagModel;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        // Unlike the debounced listeners here, this one acts on every tap, and the VdsAgent call
        // runs before navigation.
        VdsAgent.onClick(this, view);
        DeepLinkRouter.openUri(tagModel.getTagLink(), holder.itemView.getContext(), true);
    }
}
