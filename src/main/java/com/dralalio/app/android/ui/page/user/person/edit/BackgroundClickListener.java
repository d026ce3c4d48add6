/*
 * Forwards a click on the background view to MySettingUserInfoActivity.pickBackground. The
 * DebouncedClickListener base class decides when onDebouncedClick runs.
 */
package com.dralalio.app.android.ui.page.user.person.edit;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class BackgroundClickListener extends DebouncedClickListener {
    final MySettingUserInfoActivity activity;

    BackgroundClickListener(MySettingUserInfoActivity mySettingUserInfoActivity) {
        this.activity = mySettingUserInfoActivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.pickBackground();
    }
}
