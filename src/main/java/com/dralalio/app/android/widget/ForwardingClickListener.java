/*
 * Debounced click listener that passes each debounced click straight to another listener's
 * onDebouncedClick.
 */
package com.dralalio.app.android.widget;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 *
 * 转发点击事件
 *
 */
class ForwardingClickListener extends DebouncedClickListener {

    final BottomSmileyCommentWidget commentWidget;
    final DebouncedClickListener delegate;

    ForwardingClickListener(BottomSmileyCommentWidget widget, DebouncedClickListener delegate) {
        commentWidget = widget;
        this.delegate = delegate;
    }

    @Override
    public void onDebouncedClick(View v) {
        // A null delegate makes the click do nothing.
        if (delegate != null) {
            delegate.onDebouncedClick(v);
        }
    }
}
