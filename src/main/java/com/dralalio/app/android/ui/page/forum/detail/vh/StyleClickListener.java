/*
 * Clickable text span with a chosen color and optional underline, built for a styled run in a
 * newer text row. A click first reports to VdsAgent, then opens the style's link as a deep link
 * through the holder's context.
 */
package com.dralalio.app.android.ui.page.forum.detail.vh;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.post.PostBody;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.widget.span.ColorClickableSpan;

class StyleClickListener extends ColorClickableSpan {
    final PostNewTextVH holder;
    final PostBody.Style style;

    StyleClickListener(PostNewTextVH holder, boolean underlined, int color, PostBody.Style style) {
        super(underlined, color);
        this.holder = holder;
        this.style = style;
    }

    @Override
    @Instrumented
    public void onClick(View widget) {
        VdsAgent.onClick(this, widget);
        DeepLinkRouter.openUri(style.link, holder.mContext, true);
    }
}
