/*
 * Restarts the layout's upload through startUpload on each debounced click, with no state checks
 * of its own.
 */
package com.dralalio.app.android.widget;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class RetryClickListener extends DebouncedClickListener {
    final PostProgressLayout layout;

    RetryClickListener(PostProgressLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onDebouncedClick(View v) {
        layout.startUpload();
    }
}
