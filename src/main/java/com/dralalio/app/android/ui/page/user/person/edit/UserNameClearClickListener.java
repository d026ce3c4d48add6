/*
 * Debounced click handler that empties the nickname field by setting its text to an empty string
 * on the MySettingUserNameActivity it holds.
 */
package com.dralalio.app.android.ui.page.user.person.edit;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class UserNameClearClickListener extends DebouncedClickListener {

    final MySettingUserNameActivity activity;

    UserNameClearClickListener(MySettingUserNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.nameEdit.setText("");
    }
}
