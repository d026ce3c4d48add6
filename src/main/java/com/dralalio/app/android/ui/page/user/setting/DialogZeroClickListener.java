/*
 * A debounced click calls MySettingActivity.showDialog with id 0. DialogOneClickListener does the
 * same with id 1.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class DialogZeroClickListener extends DebouncedClickListener {
    final MySettingActivity activity;

    DialogZeroClickListener(MySettingActivity mySettingActivity) {
        activity = mySettingActivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.showDialog(0);
    }
}
