/*
 * A debounced click opens MySettingActivity from the common settings screen, with no extras.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.content.Intent;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SettingClickListener extends DebouncedClickListener {
    final MyCommonSettingsActivity activity;

    SettingClickListener(MyCommonSettingsActivity myCommonSettingsActivity) {
        activity = myCommonSettingsActivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        Intent intent = new Intent(activity, MySettingActivity.class);
        // Starts the screen with a plain explicit intent, so no data is passed along.
        activity.startActivity(intent);
    }
}
