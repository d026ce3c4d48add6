package com.dralalio.app.android.ui.page.user.setting;

import com.dralalio.app.android.utils.PageCountListener;

class AuthSettingResultCallback implements PageCountListener {
    final AuthSettingClickListener2 parent;

    AuthSettingResultCallback(final AuthSettingClickListener2 parent) {
        this.parent = parent;
    }

    @Override
    public void onPageChanged(int count, int arg2) {
        this.parent.activity.loadBindState();
        this.parent.activity.updateViews();
    }
}
