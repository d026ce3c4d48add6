package com.dralalio.app.android.ui.page.user.person.edit;

import android.view.View;

import com.dralalio.app.android.listener.SafeClickListener;

/**
 * Click handler that forwards taps to the address handler of the owning settings activity.
 */
class UserInfoBirthdayClickListener extends SafeClickListener {

    final MySettingUserInfoActivity activity;

    UserInfoBirthdayClickListener(MySettingUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        activity.onAddressClick();
    }
}
