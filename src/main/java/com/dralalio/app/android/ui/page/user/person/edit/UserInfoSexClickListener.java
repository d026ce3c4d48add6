/*
 * Debounced click handler that forwards a tap to showWeightDialog on the MySettingUserInfoActivity
 * given at construction; the tapped view itself is ignored.
 */
package com.dralalio.app.android.ui.page.user.person.edit;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class UserInfoSexClickListener extends DebouncedClickListener {

    final MySettingUserInfoActivity activity;

    UserInfoSexClickListener(MySettingUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.showWeightDialog();
    }
}
