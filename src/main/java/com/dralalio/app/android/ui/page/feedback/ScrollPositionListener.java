/*
 * Watches scroll changes of the pull-to-refresh view, and whenever the vertical offset decreases,
 * asks the activity to scroll the list back to the bottom.
 */
package com.dralalio.app.android.ui.page.feedback;

class ScrollPositionListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnScrollChangedListener {
    final FeedbackListActivity activity;

    ScrollPositionListener(FeedbackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (t < oldt) {
            activity.scrollToBottom(100);
        }
    }
}
