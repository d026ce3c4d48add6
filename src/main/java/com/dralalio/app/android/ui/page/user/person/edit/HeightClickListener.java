/*
 * Forwards a click on the height row to MySettingUserInfoActivity.showHeightPicker. The
 * DebouncedClickListener base class decides when onDebouncedClick runs.
 */
package com.dralalio.app.android.ui.page.user.person.edit;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class HeightClickListener extends DebouncedClickListener {
    final MySettingUserInfoActivity activity;

    HeightClickListener(MySettingUserInfoActivity mySettingUserInfoActivity) {
        this.activity = mySettingUserInfoActivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.showHeightPicker();
    }
}
