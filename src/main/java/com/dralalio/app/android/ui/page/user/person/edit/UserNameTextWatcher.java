package com.dralalio.app.android.ui.page.user.person.edit;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the clear button of the nickname field only while the field holds text.
 */
class UserNameTextWatcher implements TextWatcher {
    final MySettingUserNameActivity activity;

    UserNameTextWatcher(MySettingUserNameActivity activity) {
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
        activity.updateClearButton();
    }
}
