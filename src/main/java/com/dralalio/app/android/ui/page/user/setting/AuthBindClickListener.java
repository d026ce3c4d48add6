/*
 * A debounced click on an account's bind button starts LoginHelper.login from the auth settings
 * screen for the account type given at construction, with an AuthSettingResultCallback built on
 * this listener receiving the result.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.LoginHelper;

class AuthBindClickListener extends DebouncedClickListener {
    final AuthSettingActivity activity;
    final int requestType;

    AuthBindClickListener(final AuthSettingActivity activity, final int requestType) {
        this.activity = activity;
        this.requestType = requestType;
    }

    @Override
    public void onDebouncedClick(View v) {
        final int logType = 2;
        LoginHelper.login(this.activity, this.requestType, logType, -1, new AuthSettingResultCallback(this), false);
    }
}
