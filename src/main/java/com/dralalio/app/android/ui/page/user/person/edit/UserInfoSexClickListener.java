package com.dralalio.app.android.ui.page.user.person.edit;

import android.view.View;

import com.dralalio.app.android.listener.SafeClickListener;

/**
 * Click handler that opens the weight dialog of the owning settings activity.
 */
class UserInfoSexClickListener extends SafeClickListener {

    final MySettingUserInfoActivity activity;

    UserInfoSexClickListener(MySettingUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        activity.showWeightDialog();
    }
}
