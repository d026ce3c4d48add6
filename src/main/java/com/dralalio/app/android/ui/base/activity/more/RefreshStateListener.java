/*
 * Forwards scroll visibility changes from the recycler widget to activity.updateScrollToTop,
 * passing the flag unchanged.
 */
package com.dralalio.app.android.ui.base.activity.more;

import com.dralalio.app.android.widget.recycler.ScrollListener;

class RefreshStateListener implements ScrollListener {

    final BaseRecyclerActivity activity;

    RefreshStateListener(BaseRecyclerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollVisibilityChanged(boolean visible) {
        activity.updateScrollToTop(visible);
    }
}
