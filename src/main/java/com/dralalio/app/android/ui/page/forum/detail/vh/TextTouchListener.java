/*
 * Touch handler for a newer text row's TextView that maps a finger lift to the clickable span
 * under it, or falls back to the view's normal click. Every event is consumed by returning true,
 * so only ACTION_UP has any effect.
 */
package com.dralalio.app.android.ui.page.forum.detail.vh;

import android.text.Layout;
import android.text.SpannedString;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

class TextTouchListener implements View.OnTouchListener {
    final PostNewTextVH holder;

    TextTouchListener(PostNewTextVH holder) {
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        TextView textView = (TextView) v;
        CharSequence text = textView.getText();

        // Only SpannedString text is searched for spans. Any other text turns ACTION_UP
        // into performClick.
        if (!(text instanceof SpannedString)) {
            if (action == MotionEvent.ACTION_UP) {
                v.performClick();
            }
            return true;
        }

        if (action == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Converts the touch point to layout coordinates by subtracting padding and adding
            // scroll. For example, touch x 120 with 20 padding and no scroll gives 100.
            x -= textView.getTotalPaddingLeft();
            y -= textView.getTotalPaddingTop();
            x += textView.getScrollX();
            y += textView.getScrollY();
            Layout layout = textView.getLayout();
            // Finds the line, then the character offset under the touch. Spans covering that
            // offset are collected, and only the first one is clicked.
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] spans = ((SpannedString) text).getSpans(off, off, ClickableSpan.class);
            if (spans.length != 0) {
                spans[0].onClick(textView);
            } else {
                v.performClick();
            }
        }

        return true;
    }
}
