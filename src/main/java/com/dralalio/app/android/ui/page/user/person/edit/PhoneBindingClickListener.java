/*
 * Forwards a click on the phone-binding row to MySettingUserInfoActivity.openPhoneBinding. The
 * DebouncedClickListener base class decides when onDebouncedClick runs.
 */
package com.dralalio.app.android.ui.page.user.person.edit;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class PhoneBindingClickListener extends DebouncedClickListener {
    final MySettingUserInfoActivity activity;

    PhoneBindingClickListener(MySettingUserInfoActivity mySettingUserInfoActivity) {
        this.activity = mySettingUserInfoActivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.openPhoneBinding();
    }
}
