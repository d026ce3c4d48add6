/*
 * Debounced click handler for the retry button in the loading view: it switches the fragment to
 * the loading state, then reloads through loadNewerData.
 */
package com.dralalio.app.android.ui.base.fragment.more;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class RetryClickListener extends DebouncedClickListener{
    final BaseRecyclerFragment fragment;
    RetryClickListener(BaseRecyclerFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onDebouncedClick(View v) {
        // show the loading state
        this.fragment.setState(2);
        // Runs after setState(2), so the loading views are up before the request starts.
        this.fragment.loadNewerData();
    }
}
