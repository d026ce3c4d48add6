/*
 * Handles a tap on the activity's error view: hides it and repeats the collection request through
 * loadSuits.
 */
package com.dralalio.app.android.ui.page.icy.suits;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

//出错
class RetryClickListener extends DebouncedClickListener {
    final ICYSuitActivity activity;

    RetryClickListener(ICYSuitActivity activity) {
        this.activity = activity;
    }

    @Override public void onDebouncedClick(View v) {
        activity.errorView.setVisibility(View.GONE);
        activity.loadSuits();
    }
}
