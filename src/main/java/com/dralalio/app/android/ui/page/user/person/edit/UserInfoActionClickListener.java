package com.dralalio.app.android.ui.page.user.person.edit;

import android.view.View;

import com.dralalio.app.android.listener.SafeClickListener;

/**
 * Click handler that opens the background picker of the owning settings activity.
 */
class UserInfoActionClickListener extends SafeClickListener {

    final MySettingUserInfoActivity activity;

    UserInfoActionClickListener(MySettingUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        activity.chooseBackground();
    }
}
