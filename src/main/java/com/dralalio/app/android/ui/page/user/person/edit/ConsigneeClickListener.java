/*
 * Forwards a click on the consignee row to MySettingUserInfoActivity.openConsignee. The
 * DebouncedClickListener base class decides when onDebouncedClick runs.
 */
package com.dralalio.app.android.ui.page.user.person.edit;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ConsigneeClickListener extends DebouncedClickListener {
    final MySettingUserInfoActivity activity;

    ConsigneeClickListener(MySettingUserInfoActivity mySettingUserInfoActivity) {
        this.activity = mySettingUserInfoActivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.openConsignee();
    }
}
