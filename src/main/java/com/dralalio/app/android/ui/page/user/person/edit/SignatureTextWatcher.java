/*
 * Relays text edits to ChangeSignatureActivity: only afterTextChanged acts, once the change is
 * applied, so the counter sees the final text.
 */
package com.dralalio.app.android.ui.page.user.person.edit;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Updates the remaining-characters counter of the signature page as the text changes.
 */
class SignatureTextWatcher implements TextWatcher {
    final ChangeSignatureActivity activity;

    SignatureTextWatcher(ChangeSignatureActivity activity) {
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
        // Sends the full length, not the size of the edit: pasting 5 characters into 10 passes 15.
        activity.updateCounter(s.length());
    }
}
