/*
 * A debounced click opens the password-change screen, but only when the activity's checkLogin
 * passes.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.content.Intent;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ModPwdClickListener extends DebouncedClickListener {
    final MyCommonSettingsActivity activity;

    ModPwdClickListener(MyCommonSettingsActivity myCommonSettingsActivity) {
        activity = myCommonSettingsActivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        // When checkLogin fails, no screen is opened from here.
        if (activity.checkLogin()) {
            Intent intent = new Intent(activity, MySettingModPwdActivity.class);
            activity.startActivity(intent);
        }
    }
}
