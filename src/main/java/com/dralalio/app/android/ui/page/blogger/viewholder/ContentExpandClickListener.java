/*
 * Toggles an item's text between collapsed and expanded on click. The model's showAllContent flag
 * is flipped first, and the content view's line limit, its ellipsis mode and the toggle label are
 * then all derived from that new value, so the three stay consistent.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.R;
import com.dralalio.app.android.kotlin.custom.EllipsisTextView;
import com.dralalio.app.android.ui.page.blogger.model.BloggerContentModel;

final class ContentExpandClickListener implements View.OnClickListener {
    @Override
    @Instrumented
    public final void onClick(View it) {
        // Reports the click to the VdsAgent instrumentation before handling it.
        VdsAgent.onClick(this, it);
        // Flipping before reading means the branches below see the new state: a collapsed item
        // becomes expanded.
        this.model.setShowAllContent(!this.model.isShowAllContent());
        EllipsisTextView content = (EllipsisTextView)this.view.findViewById(R.id.content);
        int maxLines;
        if(this.model.isShowAllContent()) {
            // Expanded means no practical line limit; collapsed shows two lines.
            maxLines = Integer.MAX_VALUE;
        } else {
            maxLines = 2;
        }

        content.setMaxLines(maxLines);
        content = (EllipsisTextView)this.view.findViewById(R.id.content);
        TextUtils.TruncateAt ellipsize;
        if(this.model.isShowAllContent()) {
            // A null ellipsize removes truncation when expanded; collapsed text ends with an
            // ellipsis.
            ellipsize = null;
        } else {
            ellipsize = TextUtils.TruncateAt.END;
        }

        content.setEllipsize(ellipsize);
        TextView fullText = (TextView)this.view.findViewById(R.id.fullText);
        int textRes;
        if(this.model.isShowAllContent()) {
            // The label resource is chosen from the same flag, so it matches the current state.
            textRes = 2131231008;
        } else {
            textRes = 2131231271;
        }

        fullText.setText((CharSequence)this.view.getContext().getString(textRes));
    }

    ContentExpandClickListener(View view, BloggerDynamicNewVH holder, BloggerContentModel model) {
        this.view = view;
        this.holder = holder;
        this.model = model;
    }

    final View view;
    final BloggerDynamicNewVH holder;
    final BloggerContentModel model;
}
