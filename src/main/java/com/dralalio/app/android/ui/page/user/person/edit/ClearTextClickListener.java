/*
 * Empties the nickname field of MySettingUserNameActivity on a click. The text watcher added in
 * bindListeners sees the change like any other edit.
 */
package com.dralalio.app.android.ui.page.user.person.edit;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ClearTextClickListener extends DebouncedClickListener {
    final MySettingUserNameActivity activity;

    ClearTextClickListener(MySettingUserNameActivity settingsUserNameActivity) {
        this.activity = settingsUserNameActivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.nameEdit.setText("");
    }
}
