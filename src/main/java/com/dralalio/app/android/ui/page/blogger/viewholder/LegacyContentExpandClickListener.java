/*
 * Toggles a BloggerDynamicVH item's text between three lines and full length on click. The model's
 * showAllContent flag is flipped first, and the content view's line limit and the toggle label are
 * both derived from the new value.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder;

import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.blogger.model.BloggerContentModel;

final class LegacyContentExpandClickListener implements View.OnClickListener {
    @Override
    @Instrumented
    public final void onClick(View it) {
            VdsAgent.onClick(this, it);
            // Flipping first means the branches below read the new state.
            this.model.setShowAllContent(!this.model.isShowAllContent());
            TextView content = (TextView)this.view.findViewById(R.id.content);
            int maxLines;
            if(this.model.isShowAllContent()) {
                maxLines = Integer.MAX_VALUE;
            } else {
                // Collapsed shows three lines; unlike ContentExpandClickListener, this listener
                // leaves the ellipsize mode as it is.
                maxLines = 3;
            }

            content.setMaxLines(maxLines);
            TextView fullText = (TextView)this.view.findViewById(R.id.fullText);
            int textRes;
            if(this.model.isShowAllContent()) {
                // The label follows the same flag, so it matches the line limit just set.
                textRes = 2131231008;
            } else {
                textRes = 2131231271;
            }

            fullText.setText((CharSequence)this.view.getContext().getString(textRes));
    }

    LegacyContentExpandClickListener(View view, BloggerDynamicVH holder, BloggerContentModel model) {
        this.view = view;
        this.holder = holder;
        this.model = model;
    }

    final View view;
    final BloggerDynamicVH holder;
    final BloggerContentModel model;
}
