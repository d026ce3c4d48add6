/*
 * Reloads the forum home tabs when a broadcast with the login-user-changed action arrives; other
 * actions are ignored.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LoginChangeReceiver extends BroadcastReceiver {
    final ForumHomeFragment fragment;

    LoginChangeReceiver(ForumHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's action must be non-null, since equals is called on it.
        if (intent.getAction().equals("cyzs_login_user_changed")) {
            fragment.loadTabs();
        }
    }
}
