/*
 * Ties a click on one account row to the activity's unbind dialog. Each instance keeps the row
 * index it was created with.
 */
package com.dralalio.app.android.ui.page.user.person.edit;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SettingClickListener extends DebouncedClickListener {
    final MySettingUserInfoActivity activity;
    /**
     * Passed unchanged to showUnbindDialog.
     */
    final int index;

    SettingClickListener(MySettingUserInfoActivity settingsActivity, int i) {
        super();
        this.activity = settingsActivity;
        this.index = i;
    }

    @Override
    public void onDebouncedClick(View view) {
        // Asks to unbind the account of the row's type.
        activity.showUnbindDialog(index);
    }
}
