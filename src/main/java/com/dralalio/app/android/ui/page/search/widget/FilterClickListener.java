/*
 * Debounced click handler that only calls setState(1) on the SearchInputLay it was built with.
 */
package com.dralalio.app.android.ui.page.search.widget;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class FilterClickListener extends DebouncedClickListener {
    final SearchInputLay inputLayout;

    FilterClickListener(SearchInputLay inputLayout) {
        this.inputLayout = inputLayout;
    }

    @Override
    public void onDebouncedClick(View v) {
        inputLayout.setState(1);
    }

}
