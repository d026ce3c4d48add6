/*
 * Share callback that BroadcastDetailClickListener passes to ShareUtils.share, holding a reference
 * to that listener; both result handlers have empty bodies.
 */
package com.dralalio.app.android.utils;

import com.dralalio.app.android.listener.ShareCallback;

class BroadcastActionListener implements ShareCallback {
    final BroadcastDetailClickListener outer;

    BroadcastActionListener(BroadcastDetailClickListener broadcastdetailclicklistener) {
        outer = broadcastdetailclicklistener;
    }

    @Override
    public void onShareSuccess() {
    }

    @Override
    public void onShareFailure() {
    }
}
