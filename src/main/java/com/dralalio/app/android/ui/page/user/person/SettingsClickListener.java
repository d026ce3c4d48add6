/*
 * Starts MySettingUserInfoActivity from the page on a debounced click, with no extras. The page is
 * not finished, unlike with MessageCenterClickListener.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.content.Intent;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.user.person.edit.MySettingUserInfoActivity;

class SettingsClickListener extends DebouncedClickListener {

    final PersonalPage page;

    SettingsClickListener(PersonalPage page) {
        super();
        this.page = page;
    }

    @Override
    public void onDebouncedClick(View view) {
        Intent intent = new Intent(this.page, MySettingUserInfoActivity.class);
        this.page.startActivity(intent);
    }
}
