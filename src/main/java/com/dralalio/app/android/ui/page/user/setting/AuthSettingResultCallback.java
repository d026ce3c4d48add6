/*
 * Login-finished callback owned by an AuthBindClickListener. It reloads that listener's activity's
 * bind state and then refreshes the views; loginType and sourceType are ignored.
 */
package com.dralalio.app.android.ui.page.user.setting;

import com.dralalio.app.android.utils.AfterLoginListener;

class AuthSettingResultCallback implements AfterLoginListener {
    final AuthBindClickListener parent;

    AuthSettingResultCallback(final AuthBindClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onLoginFinished(int loginType, int sourceType) {
        this.parent.activity.loadBindState();
        this.parent.activity.updateViews();
    }
}
