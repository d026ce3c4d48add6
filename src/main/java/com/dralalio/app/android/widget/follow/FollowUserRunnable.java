/*
 * Hands a user follow result to dispatchResult on the UI thread, pairing it with an empty message
 * because this reply carries none.
 */
package com.dralalio.app.android.widget.follow;

class FollowUserRunnable implements Runnable {

    final FollowUserHandler handler;
    final boolean result;

    FollowUserRunnable(FollowUserHandler handler, boolean result) {
        super();
        this.handler = handler;
        this.result = result;
    }

    @Override
    public void run() {
        CYZSFollowLay.dispatchResult(handler.lay, result, "");
    }
}
