/*
 * Waits until the content view displays the model's whole content, then checks whether three lines
 * were ellipsized, shows or hides the expand toggle and records a show-line count in the model. It
 * unregisters itself only after that check runs, so earlier layout passes are skipped while it
 * stays attached.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.blogger.model.BloggerContentModel;

public final class LegacyContentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    @Override
    public void onGlobalLayout() {
            CharSequence text = ((TextView)this.view.findViewById(R.id.content)).getText();
            // Lengths are boxed so that null can stand for missing text; two nulls count as equal.
            Integer shownLength = null;
            if(text != null) {
                String shownText = text.toString();
                if(shownText != null) {
                    shownLength = Integer.valueOf(shownText.length());
                }
            }

            // For example, a 120-character content with 0 characters shown so far leaves the
            // listener attached for the next layout pass.
            Integer contentLength = null;
            String content = this.model.getContent();
            if(content != null) {
                contentLength = Integer.valueOf(content.length());
            }

            // Only measures once the view shows the whole content
            if(shownLength == null ? contentLength == null : shownLength.equals(contentLength)) {
                TextView contentView = (TextView)this.view.findViewById(R.id.content);
                // Truncation means exactly three lines with an ellipsis on the third (index 2);
                // Integer.MAX_VALUE then marks the item as needing the toggle.
                if(contentView.getLineCount() == 3 && ((TextView)this.view.findViewById(R.id.content)).getLayout().getEllipsisCount(2) > 0) {
                    TextView fullText = (TextView)this.view.findViewById(R.id.fullText);
                    fullText.setVisibility(View.VISIBLE);
                    this.model.setShowLineCount(Integer.MAX_VALUE);
                } else {
                    contentView = (TextView)this.view.findViewById(R.id.content);
                    // Otherwise the real line count is kept and the toggle is hidden.
                    this.model.setShowLineCount(contentView.getLineCount());
                    TextView fullText = (TextView)this.view.findViewById(R.id.fullText);
                    fullText.setVisibility(View.GONE);
                }

                contentView = (TextView)this.view.findViewById(R.id.content);
                // Removal sits inside the length check, so the listener keeps firing until the
                // lengths match.
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)this);
            }
    }

    LegacyContentLayoutListener(View view, BloggerDynamicVH holder, BloggerContentModel model) {
        this.view = view;
        this.holder = holder;
        this.model = model;
    }

    final View view;
    final BloggerDynamicVH holder;
    final BloggerContentModel model;
}
