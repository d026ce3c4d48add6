package com.dralalio.app.android.ui.page.user.person.edit;

import android.view.View;

import com.dralalio.app.android.listener.SafeClickListener;

/**
 * Click handler that forwards taps to the phone handler of the owning settings activity.
 */
class UserInfoAreaClickListener extends SafeClickListener {

    final MySettingUserInfoActivity activity;

    UserInfoAreaClickListener(MySettingUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        activity.onPhoneClick();
    }
}
