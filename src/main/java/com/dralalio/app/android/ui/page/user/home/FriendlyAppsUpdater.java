/*
 * Runs on the UI thread to store the parsed apps on the fragment, bind them into the adapter and
 * clear the loading flag.
 */
package com.dralalio.app.android.ui.page.user.home;

import java.util.ArrayList;
import java.util.List;

class FriendlyAppsUpdater implements Runnable {
    final FriendlyAppsCallback callback;
    final List list;

    FriendlyAppsUpdater(FriendlyAppsCallback callback, List list) {
        this.callback = callback;
        this.list = list;
    }

    @Override
    public void run() {
        // A null list is replaced by an empty one, so friendlyApps is non-null afterwards and
        // later load state changes bind instead of fetching.
        if (list != null) {
            callback.fragment.friendlyApps =list;
        } else {
            callback.fragment.friendlyApps = new ArrayList<>();
        }
        callback.fragment.bindFriendlyApps();
        callback.fragment.isFriendlyAppsLoading = false;
    }
}
