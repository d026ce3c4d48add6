/*
 * Click handler for the more-articles footer, holding the view holder for its context and the
 * footer item whose link it opens.
 */
package com.dralalio.app.android.ui.page.suit.test.vh;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.utils.DeepLinkRouter;

final class MoreArticleClickListener implements View.OnClickListener {
    final MoreArticleVH owner;
    final CYZSImage image;

    @Override
    @Instrumented
    public final void onClick(View v) {
        // Reports the click to the GrowingIO agent before routing to the deep link with the
        // owner's context.
        VdsAgent.onClick(this, v);
        DeepLinkRouter.openUri(image.getLink(), owner.mContext, true);
    }

    MoreArticleClickListener(MoreArticleVH owner, CYZSImage image) {
        this.owner = owner;
        this.image = image;
    }
}
