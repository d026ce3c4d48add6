/*
 * After every edit, rewrites the dialog's counter through the word_count format with the current
 * length and the fixed limit 18.
 */
package com.dralalio.app.android.ui.page.forum.post.filter;

import android.text.Editable;
import android.text.TextWatcher;

import com.dralalio.app.android.R;

/**
 * Keeps the tag dialog's "n of 18" counter in step with the typed tag name.
 */
class AddTagTextWatcher implements TextWatcher {

    final AddTagDialog dialog;

    AddTagTextWatcher(AddTagDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // s.length() counts UTF-16 units, so an emoji counts as two. Text past 18 is still
        // counted, not cut.
        dialog.countView.setText(dialog.getResources().getString(R.string.word_count, s.length(), 18));
    }
}
