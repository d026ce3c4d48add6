/*
 * Debounced click handler that empties the SearchInputLay's text field and then passes an empty
 * list to setInputText on the same layout.
 */
package com.dralalio.app.android.ui.page.search.widget;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

import java.util.ArrayList;

class ClearHistoryClickListener extends DebouncedClickListener {
    final SearchInputLay inputLayout;

    ClearHistoryClickListener(SearchInputLay inputLayout) {
        this.inputLayout = inputLayout;
    }

    @Override
    public void onDebouncedClick(View v) {
        inputLayout.input.setText("");
        inputLayout.setInputText(new ArrayList<String>());
    }
}
