/*
 * Long-click listener that returns true on every long press, which marks the press as handled so
 * no further long-click handling follows.
 */
package com.dralalio.app.android.widget;

import android.view.View;

/**
 *
 * 消费长按事件的触发
 *
 */

class ConsumeLongClickListener implements View.OnLongClickListener {

    final WebTextView textView;

    ConsumeLongClickListener(WebTextView webTextView) {
        textView = webTextView;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
