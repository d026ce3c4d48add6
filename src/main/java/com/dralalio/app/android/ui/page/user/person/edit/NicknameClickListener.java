/*
 * Forwards a click on the nickname row to MySettingUserInfoActivity.openNicknameEditor. The
 * DebouncedClickListener base class decides when onDebouncedClick runs.
 */
package com.dralalio.app.android.ui.page.user.person.edit;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class NicknameClickListener extends DebouncedClickListener {
    final MySettingUserInfoActivity activity;

    NicknameClickListener(MySettingUserInfoActivity mySettingUserInfoActivity) {
        this.activity = mySettingUserInfoActivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.openNicknameEditor();
    }
}
