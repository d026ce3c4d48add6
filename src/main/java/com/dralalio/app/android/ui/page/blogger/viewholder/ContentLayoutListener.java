/*
 * Measures the laid-out content text once, decides whether the expand toggle is shown, stores a
 * show-line count in the model and then unregisters itself from the view tree observer. It reads
 * the content view's line count and the ellipsis count of its second line. When the text runs past
 * two lines without an ellipsis on the second, it also shows the toggle and resets the text with
 * links inserted through the holder.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.kotlin.custom.EllipsisTextView;
import com.dralalio.app.android.ui.page.blogger.model.BloggerContentModel;

public final class ContentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    ContentLayoutListener(View view, BloggerDynamicNewVH holder, BloggerContentModel model) {
        this.view = view;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onGlobalLayout() {
        // Index 1 is the second line. An ellipsis there means two-line truncation, so the toggle
        // becomes VISIBLE.
        if(((EllipsisTextView)this.view.findViewById(R.id.content)).getLineCount() >= 2 && ((EllipsisTextView)this.view.findViewById(R.id.content)).getLayout().getEllipsisCount(1) > 0) {
            TextView fullText = (TextView)this.view.findViewById(R.id.fullText);
            fullText.setVisibility(View.VISIBLE);
            // Integer.MAX_VALUE in the show-line count marks text that needs the toggle.
            this.model.setShowLineCount(Integer.MAX_VALUE);
        } else {
            // Not truncated: the real line count is recorded and the toggle is GONE.
            this.model.setShowLineCount(((EllipsisTextView)this.view.findViewById(R.id.content)).getLineCount());
            ((TextView)this.view.findViewById(R.id.fullText)).setVisibility(View.GONE);
        }

        // This second check can override the first: with five lines and no ellipsis on the second,
        // the else above stores 5 and hides the toggle, and then this branch shows the toggle
        // again and stores Integer.MAX_VALUE.
        if(((EllipsisTextView)this.view.findViewById(R.id.content)).getLineCount() > 2 && ((EllipsisTextView)this.view.findViewById(R.id.content)).getLayout().getEllipsisCount(1) == 0) {
            TextView fullText = (TextView)this.view.findViewById(R.id.fullText);
            fullText.setVisibility(View.VISIBLE);
            this.model.setShowLineCount(Integer.MAX_VALUE);
            EllipsisTextView content = (EllipsisTextView)this.view.findViewById(R.id.content);
            String text = this.model.getContent();
            // The text is rebuilt from the model's content and links through the holder, not kept
            // as currently displayed.
            content.setText(this.holder.contentInsertLink(text, this.model.getContentLinks()));
        }

        ((EllipsisTextView)this.view.findViewById(R.id.content)).getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)this);
    }

    final View view;
    final BloggerDynamicNewVH holder;
    final BloggerContentModel model;
}
