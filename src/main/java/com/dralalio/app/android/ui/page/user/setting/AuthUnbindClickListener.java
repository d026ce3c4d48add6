/*
 * A debounced click on an account's unbind button asks the auth settings screen to show its unbind
 * dialog for the requestType given at construction; nothing is unbound here.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class AuthUnbindClickListener extends DebouncedClickListener {
    final AuthSettingActivity activity;
    final int requestType;

    AuthUnbindClickListener(final AuthSettingActivity activity, final int requestType) {
        this.activity = activity;
        this.requestType = requestType;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.showUnbindDialog(requestType);
    }
}
