/*
 * Progress listener that BroadcastDetailClickListener passes to LoginHelper.login; it keeps that
 * listener and its onProgress body is empty.
 */
package com.dralalio.app.android.utils;

class BroadcastLoginCallback implements ProgressListener {
    final BroadcastDetailClickListener outer;

    BroadcastLoginCallback(BroadcastDetailClickListener broadcastdetailclicklistener) {
        outer = broadcastdetailclicklistener;
    }

    @Override
    public void onProgress(int i, int j) {
    }
}
