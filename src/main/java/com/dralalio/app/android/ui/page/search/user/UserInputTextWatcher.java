package com.dralalio.app.android.ui.page.search.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Shows the clear button of the user search box only while it holds text.
 */
class UserInputTextWatcher implements TextWatcher {
    final SearchUserActivity activity;

    UserInputTextWatcher(SearchUserActivity activity) {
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
        activity.setClearVisible(!TextUtils.isEmpty(s));
    }
}
