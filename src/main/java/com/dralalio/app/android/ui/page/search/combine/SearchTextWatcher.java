package com.dralalio.app.android.ui.page.search.combine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Typing in the combined search box: a new input is no longer a submitted search, the clear
 * button shows while there is text, an emptied box goes back to the recommendations, and the
 * loader is asked (debounced) for suggestions.
 */
class SearchTextWatcher implements TextWatcher {
    final SearchCombineActivity activity;

    SearchTextWatcher(SearchCombineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        activity.searchSubmitted = false;
        activity.clearButton.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
        if (text.trim().length() == 0) {
            activity.setResultVisible(false);
        }
        activity.loader.search(text.trim());
    }
}
