/*
 * One-shot global layout listener that decides whether the description needs a show-more toggle.
 * On a layout pass where the description's limit is neither the collapsed 4 nor the expanded
 * 2147483646, it records a visibility for the toggle and clamps the text to four lines. It then
 * applies the recorded value to the toggle and unregisters itself.
 */
package com.dralalio.app.android.ui.page.topic.detail.view;

import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dralalio.app.android.R;

public final class DescriptionLineListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final TopicDetailTopLayout layout;

    DescriptionLineListener(TopicDetailTopLayout topicDetailTopLayout) {
        this.layout = topicDetailTopLayout;
    }

    /**
     * Callback method to be invoked when the global layout state or the visibility of views
     * within the view tree changes
     */
    @Override
    public void onGlobalLayout() {
        if (((TextView) this.layout.findViewCache(R.id.descriptionTextView)).getMaxLines() != 4 && ((TextView) this.layout.findViewCache(R.id.descriptionTextView)).getMaxLines() != 2147483646) {
            // The line count is read before the clamp to 4, so it reflects the full text. The
            // values 0 and 8 are View.VISIBLE and View.GONE, so six lines show the toggle and
            // three hide it.
            TopicDetailTopLayout.setExtraHeight(this.layout, ((TextView) this.layout.findViewCache(R.id.descriptionTextView)).getLineCount() > 4 ? 0 : 8);
            ((TextView) this.layout.findViewCache(R.id.descriptionTextView)).setMaxLines(4);
        }
        ((CheckBox) this.layout.findViewCache(R.id.showMoreImageView)).setVisibility(TopicDetailTopLayout.getExtraHeight(this.layout));
        ((TextView) this.layout.findViewCache(R.id.descriptionTextView)).getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
