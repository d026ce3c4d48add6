/*
 * Debounced click handler that shares a parameter map from the broadcast detail screen, sending
 * the user to login first when needed. host supplies the activity, which must be a
 * BroadcastDetailActivity.
 */
package com.dralalio.app.android.utils;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.broadcast.BroadcastDetailActivity;

import java.util.HashMap;

class BroadcastDetailClickListener extends DebouncedClickListener {
    final BroadcastShareHelper host;
    final HashMap params;

    BroadcastDetailClickListener(BroadcastShareHelper broadcastSharehelper, HashMap hashmap) {
        host = broadcastSharehelper;
        params = hashmap;
    }

    @Override
    public void onDebouncedClick(View view) {
        // A negative indexOfKey means no OAuth entry under key 1, so login runs and the share is
        // not attempted on this click.
        if (AppContext.userInfo.oauthInfo.indexOfKey(1) < 0) {
            LoginHelper.login((BroadcastDetailActivity) host.activity, 1, 3, 21, new BroadcastLoginCallback(this), false);
            return;
        }
        ShareUtils.share((BroadcastDetailActivity) host.activity, params, 14, "", new BroadcastActionListener(this));
    }
}
