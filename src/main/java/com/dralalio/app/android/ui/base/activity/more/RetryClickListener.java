/*
 * Debounced retry action on the error view. It switches to the loading state first and then starts
 * a refresh, so the progress view covers the request.
 */
package com.dralalio.app.android.ui.base.activity.more;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class RetryClickListener extends DebouncedClickListener {

    RetryClickListener(BaseRecyclerActivity host)
    {
        this.activity = host;
    }

	final BaseRecyclerActivity activity;

    @Override
    public void onDebouncedClick(View view)
    {
        this.activity.setState(2);
        this.activity.startRefresh();
    }

}
