/*
 * Handles a tap on the fragment's empty view: hides it and reloads the list from the top, with the
 * loading indicator shown.
 */
package com.dralalio.app.android.ui.page.icy.suits;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class LoadMoreClickListener extends DebouncedClickListener {
    final ICYSuitSubFragment fragment;
    LoadMoreClickListener(ICYSuitSubFragment fragment) {
       this.fragment = fragment;
    }

    @Override public void onDebouncedClick(View v) {
        fragment.emptyView.setVisibility(View.GONE);
        fragment.refresh(true);
    }
}
