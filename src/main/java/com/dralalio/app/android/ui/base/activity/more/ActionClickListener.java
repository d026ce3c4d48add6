/*
 * Debounced click handler that scrolls the owning BaseRecyclerActivity back to its top; it keeps
 * only that activity reference.
 */
package com.dralalio.app.android.ui.base.activity.more;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ActionClickListener extends DebouncedClickListener {

    final BaseRecyclerActivity activity;

    ActionClickListener(BaseRecyclerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.scrollToTop();
    }

}
