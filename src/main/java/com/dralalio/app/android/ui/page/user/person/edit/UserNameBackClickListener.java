/*
 * Debounced click handler that forwards a tap to onSureClick on the MySettingUserNameActivity
 * given at construction; the tapped view is ignored.
 */
package com.dralalio.app.android.ui.page.user.person.edit;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class UserNameBackClickListener extends DebouncedClickListener {

    final MySettingUserNameActivity activity;

    UserNameBackClickListener(MySettingUserNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.onSureClick();
    }
}
