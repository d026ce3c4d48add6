/*
 * Forwards a click to MySettingUserInfoActivity.showWeightPicker, which opens the weight picker.
 * The DebouncedClickListener base class decides when onDebouncedClick runs.
 */
package com.dralalio.app.android.ui.page.user.person.edit;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class UserInfoClickListener extends DebouncedClickListener {
    final MySettingUserInfoActivity activity;

    UserInfoClickListener(MySettingUserInfoActivity mySettingUserInfoActivity) {
        this.activity = mySettingUserInfoActivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.showWeightPicker();
    }
}
