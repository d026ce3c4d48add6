package com.dralalio.app.android.ui.page.user.person.edit;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SettingClickListener extends DebouncedClickListener {
    final MySettingUserInfoActivity activity;
    final int index;

    SettingClickListener(MySettingUserInfoActivity settingsActivity, int i) {
        super();
        this.activity = settingsActivity;
        this.index = i;
    }

    @Override
    public void onDebouncedClick(View view) {
        // Passes the row index captured at construction to the activity's static handler.
        MySettingUserInfoActivity.handleSettingClick(activity, index);
    }
}
