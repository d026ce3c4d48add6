/*
 * Debounced click handler for the search box. It empties the owning SearchInputLay's edit text,
 * then calls updateEditText on that layout with a new, empty keyword list.
 */
package com.dralalio.app.android.ui.page.search.widget;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

import java.util.ArrayList;

class ClearTextClickListener extends DebouncedClickListener {
    final SearchInputLay inputLay;

    ClearTextClickListener(SearchInputLay inputLay) {
        this.inputLay = inputLay;
    }

    @Override
    public void onDebouncedClick(View v) {
        inputLay.editText.setText("");
        inputLay.updateEditText(new ArrayList<String>());
    }
}
