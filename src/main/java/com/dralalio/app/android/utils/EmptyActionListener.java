/*
 * Share callback keeping the ListenerHost passed to its constructor; both share result handlers
 * have empty bodies.
 */
package com.dralalio.app.android.utils;

import com.dralalio.app.android.listener.ShareCallback;

class EmptyActionListener implements ShareCallback {
    final ListenerHost owner;

    EmptyActionListener(ListenerHost listenerhost) {
        owner = listenerhost;
    }

    @Override
    public void onShareSuccess() {
    }

    @Override
    public void onShareFailure() {
    }
}
