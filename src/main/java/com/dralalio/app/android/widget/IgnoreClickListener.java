/*
 * Debounced click listener whose handler does nothing, so clicks on the view it is attached to
 * have no effect.
 */
package com.dralalio.app.android.widget;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class IgnoreClickListener extends DebouncedClickListener {
    final PostProgressLayout layout;

    IgnoreClickListener(PostProgressLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onDebouncedClick(View v) {

    }
}
