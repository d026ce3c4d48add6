/*
 * Forwards a click on the save button to MySettingUserNameActivity.submitName, which checks the
 * field before any request is sent.
 */
package com.dralalio.app.android.ui.page.user.person.edit;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SaveNameClickListener extends DebouncedClickListener {
    final MySettingUserNameActivity activity;

    SaveNameClickListener(MySettingUserNameActivity settingsUserNameActivity) {
        this.activity = settingsUserNameActivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.submitName();
    }
}
