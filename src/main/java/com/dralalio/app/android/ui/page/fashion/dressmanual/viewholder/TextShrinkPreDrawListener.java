/*
 * Shrinks a TextView's font one step per draw pass until its text fits on one line, then
 * unregisters itself. The shared int[] holds the next size to apply, so the counter persists
 * across passes.
 */
package com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder;

import android.view.ViewTreeObserver;
import android.widget.TextView;

class TextShrinkPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final GuideTagsItemVH guideTagsItemVH;
    final TextView textView;
    final int[] textSizes;

    TextShrinkPreDrawListener(GuideTagsItemVH guideTagsItemVH, TextView textView, int[] textSizes) {
        this.guideTagsItemVH = guideTagsItemVH;
        this.textView = textView;
        this.textSizes = textSizes;
    }

    @Override
    public boolean onPreDraw() {
        if (textView.getLineCount() > 1) {
            // Post-decrement applies the stored size and then lowers it by one. With {16}, the
            // first pass sets 16 and stores 15, and the next pass, if the text still wraps, sets
            // 15.
            textView.setTextSize(textSizes[0]--);
        } else {
            textView.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // Returns false on every call, which cancels the pending draw, so the text is drawn on a
        // later pass after it has been measured again.
        return false;
    }
}
