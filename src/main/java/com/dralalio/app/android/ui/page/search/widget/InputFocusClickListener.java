/*
 * Debounced click handler that puts the owning SearchInputLay into mode 1 through setMode, the
 * same call TagPanelClickListener makes.
 */
package com.dralalio.app.android.ui.page.search.widget;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class InputFocusClickListener extends DebouncedClickListener {

    final SearchInputLay inputLay;

    InputFocusClickListener(SearchInputLay inputLay) {
        this.inputLay = inputLay;
    }

    @Override
    public void onDebouncedClick(View v) {
        inputLay.setMode(1);
    }
}
