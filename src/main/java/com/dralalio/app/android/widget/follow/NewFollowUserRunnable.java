/*
 * Passes a user follow result to CYZSNewFollowLay.dispatchResult on the UI thread, together with
 * an empty message since none is returned.
 */
package com.dralalio.app.android.widget.follow;

class NewFollowUserRunnable implements Runnable {

    final NewFollowUserHandler handler;
    final boolean result;

    NewFollowUserRunnable(NewFollowUserHandler handler, boolean result) {
        super();
        this.handler = handler;
        this.result = result;
    }

    @Override
    public void run() {
        CYZSNewFollowLay.dispatchResult(handler.lay, result, "");
    }
}
