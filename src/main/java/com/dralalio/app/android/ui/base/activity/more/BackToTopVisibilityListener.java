/*
 * Passes the scroll-state flag from the recycler view to the activity, which shows or hides the
 * back-to-top button to match it.
 */
package com.dralalio.app.android.ui.base.activity.more;

import com.dralalio.app.android.widget.recycler.OnLoadStateListener;

class BackToTopVisibilityListener implements OnLoadStateListener {

    BackToTopVisibilityListener(BaseRecyclerActivity host)
    {
        this.activity = host;
    }

	final BaseRecyclerActivity activity;

    @Override
    public void onLoadStateChanged(final boolean visible)
    {
        this.activity.updateBackToTop(visible);
    }

}
