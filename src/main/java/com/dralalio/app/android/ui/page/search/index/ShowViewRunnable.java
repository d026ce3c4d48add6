/*
 * Makes the fragment's container layout visible, the counterpart to the hiding in
 * SearchKeywordRunnable.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.view.View;

class ShowViewRunnable implements Runnable {
    final SearchSuitWaterFallFragment fragment;

    ShowViewRunnable(SearchSuitWaterFallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.containerLayout.setVisibility(View.VISIBLE);
    }
}
