/*
 * Click handler for the swipe list's top button that reports to VdsAgent, then flips the list's
 * stack-from-bottom setting.
 */
package com.dralalio.app.android.ui.base.fragment;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Jumps the list back to the top by toggling stack-from-bottom.
 */
class SwipeListScrollToTopListener implements View.OnClickListener {
    final BaseSwipeListFragment fragment;

    SwipeListScrollToTopListener(BaseSwipeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Forcing the flag to true first means the final call to false always changes the value,
        // even when it was already false.
        if(!fragment.swipeListView.getRefreshableView().isStackFromBottom()){
            fragment.swipeListView.getRefreshableView().setStackFromBottom(true);
        }
        fragment.swipeListView.getRefreshableView().setStackFromBottom(false);
    }
}
