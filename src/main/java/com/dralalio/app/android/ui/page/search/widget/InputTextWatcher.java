package com.dralalio.app.android.ui.page.search.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands every edit of the search bar's text to its input listener, which debounces it and decides
 * by the bar's state whether to look up suggestions.
 */
class InputTextWatcher implements TextWatcher {
    final SearchInputLay inputLayout;

    InputTextWatcher(SearchInputLay inputLayout) {
        this.inputLayout = inputLayout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (inputLayout.inputListener != null) {
            inputLayout.inputListener.onKeySelected(s.toString());
        }
    }
}
