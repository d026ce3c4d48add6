/*
 * Opens a tag's link through DeepLinkRouter with the BloggerDynamicVH holder's context, after
 * reporting the click to VdsAgent.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.ui.page.blogger.model.BloggerTagModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

final class LegacyTagClickListener implements View.OnClickListener {
    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The link is read from the tag model at click time, not when the listener is built.
        DeepLinkRouter.openUri(this.tagModel.getTagLink(), this.holder.mContext, true);
    }

    LegacyTagClickListener(BloggerDynamicVH holder, BloggerTagModel tagModel) {
        this.holder = holder;
        this.tagModel = tagModel;
    }

    final BloggerDynamicVH holder;
    final BloggerTagModel tagModel;
}
