/*
 * On a click, starts LoginHelper.login for the row index it holds, with the fixed arguments 2, -1
 * and false. It passes a PickerResultListener so the oauth views refresh once login finishes.
 */
package com.dralalio.app.android.ui.page.user.person.edit;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.LoginHelper;

class PickerClickListener extends DebouncedClickListener {
    final MySettingUserInfoActivity activity;
    final int index;

    PickerClickListener(MySettingUserInfoActivity settingsActivity, int i) {
        super();
        this.activity = settingsActivity;
        this.index = i;
    }

    @Override
    public void onDebouncedClick(View view) {
        LoginHelper.login(activity, index, 2, -1, new PickerResultListener(this), false);
    }
}
