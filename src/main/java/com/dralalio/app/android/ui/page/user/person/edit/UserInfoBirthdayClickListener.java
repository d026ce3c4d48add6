/*
 * Debounced click handler that forwards a tap to onAddressClick on the MySettingUserInfoActivity
 * given at construction; the tapped view itself is ignored.
 */
package com.dralalio.app.android.ui.page.user.person.edit;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class UserInfoBirthdayClickListener extends DebouncedClickListener {

    final MySettingUserInfoActivity activity;

    UserInfoBirthdayClickListener(MySettingUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.onAddressClick();
    }
}
