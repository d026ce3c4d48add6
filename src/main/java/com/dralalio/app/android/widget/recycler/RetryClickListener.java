package com.dralalio.app.android.widget.recycler;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * A default retry click listener.
 */

class RetryClickListener implements View.OnClickListener {

    final CYZSLoadMoreRecyclerView recyclerView;

    RetryClickListener(CYZSLoadMoreRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The analytics agent is told of the click before the retry runs.
        VdsAgent.onClick(this, view);
        // A retry shows the loading footer again and asks for the page.
        recyclerView.loadMore();
    }

}
