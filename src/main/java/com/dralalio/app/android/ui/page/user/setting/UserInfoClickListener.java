/*
 * A debounced click opens the user info editing screen through MySettingUserInfoActivity.start,
 * with the common settings activity as the context.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.user.person.edit.MySettingUserInfoActivity;

class UserInfoClickListener extends DebouncedClickListener {
    final MyCommonSettingsActivity activity;

    UserInfoClickListener(MyCommonSettingsActivity myCommonSettingsActivity) {
        activity = myCommonSettingsActivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        // Unlike the password entry, this opens the screen without a login check.
        MySettingUserInfoActivity.start(activity);
    }
}
