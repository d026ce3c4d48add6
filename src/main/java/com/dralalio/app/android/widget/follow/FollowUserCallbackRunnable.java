/*
 * Delivers a user follow outcome on the UI thread; no message arrives with the boolean, so
 * dispatchResult gets an empty string.
 */
package com.dralalio.app.android.widget.follow;

class FollowUserCallbackRunnable implements Runnable {

    final FollowUserCallback handler;
    final boolean result;

    FollowUserCallbackRunnable(FollowUserCallback handler, boolean result) {
        super();
        this.handler = handler;
        this.result = result;
    }

    @Override
    public void run() {
        CYZSFollowLay.dispatchResult(handler.lay, result, "");
    }
}
