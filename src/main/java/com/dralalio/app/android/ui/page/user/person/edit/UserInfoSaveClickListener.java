package com.dralalio.app.android.ui.page.user.person.edit;

import android.view.View;

import com.dralalio.app.android.listener.SafeClickListener;

/**
 * Click handler that only opens the birthday dialog. It sends no save request itself.
 */
class UserInfoSaveClickListener extends SafeClickListener {

    final MySettingUserInfoActivity activity;

    UserInfoSaveClickListener(MySettingUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        activity.showBirthdayDialog();
    }
}
