/*
 * Adds one measured mark view to the container on the UI thread. It turns the Rect and position
 * code computed by SuitUtils.placeMark into RelativeLayout margins, then binds the mark with or
 * without its tick animation.
 */
package com.dralalio.app.android.utils;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.widget.MarkTextView;

final class MarkViewRunnable implements Runnable {
    final MarkTextView tv;
    final Rect rect;
    final int suitMarginTop;
    final int padding;
    final int width;
    final RelativeLayout relative;
    final boolean withAnimation;
    final CYZSSuit.Mark mark;

    MarkViewRunnable(MarkTextView tv, Rect rect, int suitMarginTop, int padding, int width, RelativeLayout relative, boolean withAnimation, CYZSSuit.Mark mark) {
        this.tv = tv;
        this.rect = rect;
        this.suitMarginTop = suitMarginTop;
        this.padding = padding;
        this.width = width;
        this.relative = relative;
        this.withAnimation = withAnimation;
        this.mark = mark;
    }

    @Override
    public void run() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // In every case the top margin is rect.top plus the suit top offset minus padding, which
        // is half of 25dp. Position 1 aligns right with right margin width - rect.right, so width
        // 600 and right 580 give 20. Position 2 uses rect.left as the left margin. Position 3
        // aligns right, 20px from the edge. Any other code keeps zero margins, so the view sits
        // top-left.
        switch (tv.getMarkPosition()) {
            case 1:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.setMargins(0, rect.top + suitMarginTop - padding, width - rect.right, 0);
                break;
            case 2:
                layoutParams.setMargins(rect.left, rect.top + suitMarginTop - padding, 0, 0);
                break;
            case 3:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.setMargins(0, rect.top + suitMarginTop - padding, 20, 0);
                break;
        }
        relative.addView(tv, layoutParams);
        // Only the animated path starts the tick animation.
        if (withAnimation) {
            tv.bindMark(mark, true);
            tv.postTick();
        } else {
            tv.bindMark(mark, false);
        }
    }
}
