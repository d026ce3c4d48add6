/*
 * Click handler for a result tag: it records the click with GrowingIO, then opens the tag's link
 * through DeepLinkRouter with the stored activity as context.
 */
package com.dralalio.app.android.ui.page.search.suit;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.SearchSuitResultHeadData;
import com.dralalio.app.android.utils.DeepLinkRouter;

class SuitTagClickListener implements View.OnClickListener
{
    final SearchSuitActivity activity;
    final SearchSuitResultHeadData.Tag tag;

    SuitTagClickListener(final SearchSuitActivity activity, final SearchSuitResultHeadData.Tag tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    @Instrumented
    public void onClick(final View view) {
        VdsAgent.onClick(this, view);
        // The link comes from the tag captured at construction, so each tag view needs its own
        // listener instance.
        DeepLinkRouter.openUri(this.tag.link, this.activity, true);
    }
}
