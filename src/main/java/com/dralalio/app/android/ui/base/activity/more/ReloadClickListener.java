/*
 * Debounced retry handler: it switches the view to state 2 before calling activity.reload(), so
 * that state is already set while reload runs.
 */
package com.dralalio.app.android.ui.base.activity.more;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ReloadClickListener extends DebouncedClickListener {

    final BaseRecyclerActivity activity;

    ReloadClickListener(BaseRecyclerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.setViewState(2);
        activity.reload();
    }
}
