/*
 * Debounced click handler that forwards a tap to chooseBackground on the MySettingUserInfoActivity
 * given at construction; the tapped view is ignored.
 */
package com.dralalio.app.android.ui.page.user.person.edit;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class UserInfoActionClickListener extends DebouncedClickListener {

    final MySettingUserInfoActivity activity;

    UserInfoActionClickListener(MySettingUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.chooseBackground();
    }
}
