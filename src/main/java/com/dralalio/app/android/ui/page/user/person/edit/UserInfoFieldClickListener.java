package com.dralalio.app.android.ui.page.user.person.edit;

import android.view.View;

import com.dralalio.app.android.listener.SafeClickListener;

/**
 * Click handler that hands taps to the name handler of the owning settings activity.
 */
class UserInfoFieldClickListener extends SafeClickListener {

    final MySettingUserInfoActivity activity;

    UserInfoFieldClickListener(MySettingUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        activity.onNameClick();
    }
}
