package com.dralalio.app.android.ui.page.user.person.edit;

import android.view.View;

import com.dralalio.app.android.listener.SafeClickListener;

/**
 * Click handler that only opens the height dialog of the owning settings activity.
 */
class UserInfoRefreshClickListener extends SafeClickListener {

    final MySettingUserInfoActivity activity;

    UserInfoRefreshClickListener(MySettingUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        activity.showHeightDialog();
    }
}
