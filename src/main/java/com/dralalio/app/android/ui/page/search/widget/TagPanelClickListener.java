/*
 * Debounced click handler that calls setMode(1) on the owning SearchInputLay, the same call
 * InputFocusClickListener makes for its view.
 */
package com.dralalio.app.android.ui.page.search.widget;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class TagPanelClickListener extends DebouncedClickListener {
    final SearchInputLay inputLay;

    TagPanelClickListener(SearchInputLay inputLay) {
        this.inputLay = inputLay;
    }

    @Override
    public void onDebouncedClick(View v) {
        inputLay.setMode(1);
    }
}
