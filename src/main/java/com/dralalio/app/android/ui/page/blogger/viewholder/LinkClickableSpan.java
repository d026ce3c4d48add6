/*
 * Clickable span for links inside content text. The parent ColorClickableSpan receives the
 * underline and color settings, and a click is reported to VdsAgent before the stored link opens
 * through DeepLinkRouter with the holder's context.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder;

import android.text.SpannableString;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.widget.span.ColorClickableSpan;

import kotlin.jvm.internal.Ref;

public final class LinkClickableSpan extends ColorClickableSpan {
    @Override
    @Instrumented
    public void onClick(View widget) {
        VdsAgent.onClick(this, widget);
        // The link is fixed when the span is built; the holder only supplies the context.
        DeepLinkRouter.openUri(this.link, this.holder.mContext, true);
    }

    /**
     * Underline and color go to the parent; the other arguments are stored in package-visible
     * final fields.
     */
    LinkClickableSpan(String link, boolean underline, int color, BloggerDynamicNewVH holder, String label, Ref.IntRef ref, SpannableString spannable) {
        super(underline, color);
        this.link = link;
        this.holder = holder;
        this.label = label;
        this.ref = ref;
        this.spannable = spannable;
    }

    final String link;
    final BloggerDynamicNewVH holder;
    final String label;
    final Ref.IntRef ref;
    final SpannableString spannable;
}
